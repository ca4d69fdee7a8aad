package com.google.android.gms.internal.play_billing;

public final class zzfj extends zzcb implements zzdg {
    static final zzfj zzb = new zzfj();
    int zzd;
    private String zzh = "";
    int zzg;
    String zzf = "";
    int zze;

    static {
        zzcb.zzp(zzfj.class, zzb);
    }

    private zzfj() {
    }

    @Override
    protected final Object zzu(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzm(zzb, "", new Object[]{"", "", "", "", zzfi.zza, ""});
            case 3:
                return new zzfj();
            case 4:
                return new zzfh(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static zzfh zzv() {
        return (zzfh) zzb.zzg();
    }
}
