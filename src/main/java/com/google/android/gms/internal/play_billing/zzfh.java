package com.google.android.gms.internal.play_billing;

public final class zzfh extends zzbx implements zzdg {
    private zzfh() {
        super(zzfj.zzb);
    }

    public final zzfh zzi(String str) {
        zzg();
        str.getClass();
        ((zzfj) this.zza).zzd |= 2;
        ((zzfj) this.zza).zzf = str;
        return this;
    }

    public final zzfh zzj(int i) {
        zzg();
        ((zzfj) this.zza).zzd |= 1;
        ((zzfj) this.zza).zze = i;
        return this;
    }

    public final zzfh zzk(int i) {
        zzg();
        ((zzfj) this.zza).zzg = i - 1;
        ((zzfj) this.zza).zzd |= 4;
        return this;
    }

    /* synthetic */ zzfh(zzfg tag) {
        super(zzfj.zzb);
    }
}
