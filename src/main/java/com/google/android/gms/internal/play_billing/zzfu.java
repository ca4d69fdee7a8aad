package com.google.android.gms.internal.play_billing;

public final class zzfu extends zzbx implements zzdg {
    private zzfu() {
        super(zzfw.zzb);
    }

    public final zzfu zzi(int i) {
        zzg();
        ((zzfw) this.zza).zze = i - 1;
        ((zzfw) this.zza).zzd |= 1;
        return this;
    }

    /* synthetic */ zzfu(zzft tag) {
        super(zzfw.zzb);
    }
}
