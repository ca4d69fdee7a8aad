package com.google.android.gms.internal.play_billing;

public final class zzfy extends zzbx implements zzdg {
    private zzfy() {
        super(zzfz.zzb);
    }

    public final zzfy zzi(zzfb message) {
        zzg();
        message.getClass();
        ((zzfz) this.zza).zzf = message;
        ((zzfz) this.zza).zze = 2;
        return this;
    }

    public final zzfy zzj(zzff payload) {
        zzg();
        payload.getClass();
        ((zzfz) this.zza).zzf = payload;
        ((zzfz) this.zza).zze = 3;
        return this;
    }

    public final zzfy zzk(zzfm pair) {
        zzg();
        ((zzfz) this.zza).zzg = pair;
        ((zzfz) this.zza).zzd |= 1;
        return this;
    }

    public final zzfy zzl(zzgd message) {
        zzg();
        message.getClass();
        ((zzfz) this.zza).zzf = message;
        ((zzfz) this.zza).zze = 4;
        return this;
    }

    /* synthetic */ zzfy(zzfx tag) {
        super(zzfz.zzb);
    }
}
