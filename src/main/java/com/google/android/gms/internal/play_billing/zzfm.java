package com.google.android.gms.internal.play_billing;

public final class zzfm extends zzcb implements zzdg {
    static final zzfm zzb = new zzfm();
    int zzd;
    String zze = "";
    String zzf = "";

    static {
        zzcb.zzp(zzfm.class, zzb);
    }

    private zzfm() {
    }

    @Override
    protected final Object zzu(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzm(zzb, "", new Object[]{"", "", ""});
            case 3:
                return new zzfm();
            case 4:
                return new zzfl(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static zzfl zzv() {
        return (zzfl) zzb.zzg();
    }
}
