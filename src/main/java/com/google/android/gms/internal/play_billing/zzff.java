package com.google.android.gms.internal.play_billing;

public final class zzff extends zzcb implements zzdg {
    static final zzff zzb = new zzff();
    int zzd;
    int zzg;
    Object zzf;
    int zze = 0;

    static {
        zzcb.zzp(zzff.class, zzb);
    }

    private zzff() {
    }

    @Override
    protected final Object zzu(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzm(zzb, "", new Object[]{"", "", "", "", zzfc.zza, zzfw.class});
            case 3:
                return new zzff();
            case 4:
                return new zzfe(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static zzfe zzv() {
        return (zzfe) zzb.zzg();
    }
}
