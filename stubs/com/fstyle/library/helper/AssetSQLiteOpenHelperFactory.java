/*
 * Replacement for AssetSQLiteOpenHelperFactory (com.fstyle.library.helper), written for this app only.
 * A SupportSQLiteOpenHelper.Factory for Room (utils/DatabaseHandler.kt) that opens databases with the
 * framework helper of androidx.sqlite:sqlite-framework (FrameworkSQLiteOpenHelperFactory). Before the first
 * open, if the database file does not exist yet and the app ships assets/databases/<name>, that asset is
 * copied to the database's path, so the database starts with the shipped content. In-memory databases
 * (no name) and apps without such an asset are opened as usual.
 * The copy happens on the first getWritableDatabase()/getReadableDatabase(), which Room calls off the main
 * thread, not when the helper is created.
 */
package com.fstyle.library.helper;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetSQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    private static final String ASSET_FOLDER = "databases";

    private final SupportSQLiteOpenHelper.Factory delegate = new FrameworkSQLiteOpenHelperFactory();

    public AssetSQLiteOpenHelperFactory() {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new AssetCopyingOpenHelper(configuration, delegate.create(configuration));
    }

    private static final class AssetCopyingOpenHelper implements SupportSQLiteOpenHelper {
        private final Context context;
        private final String name;
        private final boolean useNoBackupDirectory;
        private final SupportSQLiteOpenHelper helper;
        private boolean assetChecked;

        AssetCopyingOpenHelper(Configuration configuration, SupportSQLiteOpenHelper helper) {
            this.context = configuration.context;
            this.name = configuration.name;
            this.useNoBackupDirectory = configuration.useNoBackupDirectory;
            this.helper = helper;
        }

        @Override
        public String getDatabaseName() {
            return helper.getDatabaseName();
        }

        @Override
        public void setWriteAheadLoggingEnabled(boolean enabled) {
            helper.setWriteAheadLoggingEnabled(enabled);
        }

        @Override
        public SupportSQLiteDatabase getWritableDatabase() {
            copyAssetIfNeeded();
            return helper.getWritableDatabase();
        }

        @Override
        public SupportSQLiteDatabase getReadableDatabase() {
            copyAssetIfNeeded();
            return helper.getReadableDatabase();
        }

        @Override
        public void close() {
            helper.close();
        }

        private synchronized void copyAssetIfNeeded() {
            if (assetChecked) {
                return;
            }
            assetChecked = true;
            if (name == null) {
                return; // in-memory database
            }
            File dbFile = useNoBackupDirectory
                    ? new File(context.getNoBackupFilesDir(), name)
                    : context.getDatabasePath(name);
            if (dbFile.exists()) {
                return;
            }
            String assetPath = ASSET_FOLDER + "/" + new File(name).getName();
            InputStream in;
            try {
                in = context.getAssets().open(assetPath);
            } catch (FileNotFoundException e) {
                return; // the app ships no such database
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read asset " + assetPath, e);
            }
            File dir = dbFile.getParentFile();
            File partial = new File(dir, dbFile.getName() + ".asset-copy");
            try {
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("Cannot create " + dir);
                }
                try (InputStream input = in; OutputStream out = new FileOutputStream(partial)) {
                    byte[] buffer = new byte[64 * 1024];
                    int n;
                    while ((n = input.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                if (!partial.renameTo(dbFile)) {
                    throw new IOException("Cannot rename " + partial + " to " + dbFile);
                }
            } catch (IOException e) {
                //noinspection ResultOfMethodCallIgnored
                partial.delete();
                throw new IllegalStateException("Cannot copy asset " + assetPath + " to " + dbFile, e);
            }
        }
    }
}
