package com.google.android.gms.internal.play_billing;

public final class zzfe extends zzbx implements zzdg {
    private zzfe() {
        super(zzff.zzb);
    }

    public final zzfe zzi(zzfw config) {
        zzg();
        config.getClass();
        ((zzff) this.zza).zzf = config;
        ((zzff) this.zza).zze = 2;
        return this;
    }

    public final zzfe zzj(int i) {
        zzg();
        ((zzff) this.zza).zzg = i - 1;
        ((zzff) this.zza).zzd |= 1;
        return this;
    }

    /* synthetic */ zzfe(zzfd tag) {
        super(zzff.zzb);
    }
}
