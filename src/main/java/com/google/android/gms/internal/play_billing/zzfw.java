package com.google.android.gms.internal.play_billing;

public final class zzfw extends zzcb implements zzdg {
    static final zzfw zzb = new zzfw();
    int zzd;
    int zze;

    static {
        zzcb.zzp(zzfw.class, zzb);
    }

    private zzfw() {
    }

    @Override
    protected final Object zzu(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzm(zzb, "", new Object[]{"", "", zzfv.zza});
            case 3:
                return new zzfw();
            case 4:
                return new zzfu(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static zzfu zzv() {
        return (zzfu) zzb.zzg();
    }
}
