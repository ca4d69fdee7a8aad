package com.google.android.gms.internal.play_billing;

public final class zzfl extends zzbx implements zzdg {
    private zzfl() {
        super(zzfm.zzb);
    }

    public final zzfl zzi(String str) {
        zzg();
        str.getClass();
        ((zzfm) this.zza).zzd |= 2;
        ((zzfm) this.zza).zzf = str;
        return this;
    }

    public final zzfl zzj(String str) {
        zzg();
        str.getClass();
        ((zzfm) this.zza).zzd |= 1;
        ((zzfm) this.zza).zze = str;
        return this;
    }

    /* synthetic */ zzfl(zzfk tag) {
        super(zzfm.zzb);
    }
}
