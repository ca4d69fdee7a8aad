package com.google.android.gms.internal.play_billing;

public final class zzfz extends zzcb implements zzdg {
    static final zzfz zzb = new zzfz();
    int zzd;
    zzfm zzg;
    Object zzf;
    int zze = 0;

    static {
        zzcb.zzp(zzfz.class, zzb);
    }

    private zzfz() {
    }

    @Override
    protected final Object zzu(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzm(zzb, "", new Object[]{"", "", "", "", zzfb.class, zzff.class, zzgd.class});
            case 3:
                return new zzfz();
            case 4:
                return new zzfy(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static zzfy zzv() {
        return (zzfy) zzb.zzg();
    }
}
