/*
 * Shares five untyped fields among unrelated jobs, and the constructor that fills them decides
 * what each one holds. Built with a recording fragment, dialog and file, it renames a recording
 * when a name is entered and updates the fragment's adapter. Built with no arguments, it pairs
 * with an OpenIdServiceConnection that stores the bound OpenID interface in renameDialog and
 * notifies on the object held in file. getOuid then reads the package name and signature hash from
 * originalName and suffix, filling them on first use, and queries that interface through a Binder
 * transaction. The other two constructors only store animation values or set up font asset
 * holders.
 */
package app.openid.service;

import app.animation.ColorValue;
import app.animation.FloatValue;
import app.logging.Logger;
import app.model.MutablePair;
import app.openid.OpenIdInterface;
import app.openid.OpenIdProxy;
import app.piano.callbacks.RecordNameInputListener;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.U_2;
import com.valtaza.piano.lib.ui.PianoRecFragment;
import com.valtaza.piano.lib.ui.PianoRenameDialog;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;

public final class OpenIdRenameController implements RecordNameInputListener  {
    /**
     * Holds the recording fragment, an animation value, an AssetManager or the service connection,
     * depending on the constructor.
     */
    public final Object fragment;
    /**
     * Holds the current recording name for renaming, the package name used by getOuid, an
     * animation value or a font extension.
     */
    public Object originalName;
    /**
     * Holds the rename dialog, a colour value or a pair; in OpenID use it is the interface set by
     * OpenIdServiceConnection, null until connected and after disconnect.
     */
    public Object renameDialog;
    /**
     * Holds the recording file, an animation value or a map; in OpenID use it is the monitor
     * object that the connection notifies.
     */
    public final Object file;
    /**
     * Holds the file extension without a dot, an animation value or a map; for getOuid it caches
     * the signing certificate hash.
     */
    public  Object suffix;


    @Override
    public void onCancel() {
    }

  
    /**
     * Renames the recording unless the name is unchanged; it returns early with the dialog still
     * open when another listed recording already has the target path.
     */
    @Override
    public void onNameEntered(String name) {
        if (((String)originalName).equals(name)) {
            ((PianoRenameDialog)renameDialog).dismiss();
        } else {
            File file = (File)this.file;
            // The target keeps the parent folder and extension; e.g. /rec/a.mp3 with name b and
            // suffix mp3 gives /rec/b.mp3.
            String newPath = file.getParentFile().getAbsolutePath() + File.separator + name + "." + (String)this.suffix;
            PianoRecFragment fragment = (PianoRecFragment)this.fragment;
            Iterator iterator = fragment.mRecFileAdapter.getData().iterator();

            while(iterator.hasNext()) {
                File recFile = (File)iterator.next();
                if (recFile.getAbsolutePath().equals(newPath)) {
                    // Shows a message by resource id, then returns without renaming or dismissing.
                    U_2.a(2131821289);
                    return;
                }
            }

            // The adapter entry at the old file's position is replaced only if the rename on disk
            // succeeded; the dialog is dismissed either way.
            if (FileUtils.rename(file, name + "." + (String)this.suffix)) {
                fragment.mRecFileAdapter.setData(fragment.mRecFileAdapter.getItemPosition(file), new File(newPath));
            }

            ((PianoRenameDialog)this.renameDialog).dismiss();
        }

    }

  
    /**
     * Returns the OUID reported by the OpenID service, or "" when the reply is null or empty;
     * renameDialog must hold an OpenIdProxy, and a RemoteException from the transaction
     * propagates.
     */
    public String getOuid(final Context context) throws RemoteException {
        if (TextUtils.isEmpty((String)this.originalName)) {
            this.originalName = context.getPackageName();
        }
        // The hash is computed once and cached in suffix; if the package is not found or SHA1 is
        // unavailable it stays null, and because null counts as empty the next call tries again.
        if (TextUtils.isEmpty((String)this.suffix)) {
            final String packageName = (String)this.originalName;
            String signatureHash = null;
            Signature[] signatures = null;
            try {
                // Flag 64 is PackageManager.GET_SIGNATURES, without which signatures is not filled
                // in.
                signatures = context.getPackageManager().getPackageInfo(packageName, 64).signatures;
            }
            catch (PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
            }
            if (signatures != null && signatures.length > 0) {
                final byte[] byteArray = signatures[0].toByteArray();
                try {
                    final MessageDigest sha1 = MessageDigest.getInstance("SHA1");
                    if (sha1 != null) {
                        // SHA1 of the first signing certificate as lowercase hex
                        final byte[] digest = sha1.digest(byteArray);
                        final StringBuilder builder = new StringBuilder();
                        for (byte value : digest) {
                            // ORing with 0x100 forces three hex digits so the substring keeps
                            // exactly two; e.g. byte 0x0a gives "10a", then "0a".
                            builder.append(Integer.toHexString(value & 0xff | 0x100).substring(1, 3));
                        }
                        signatureHash = builder.toString();
                    }
                }
                catch (NoSuchAlgorithmException ex2) {
                    ex2.printStackTrace();
                }
            }
            this.suffix = signatureHash;
        }
        final OpenIdInterface openId = (OpenIdInterface)this.renameDialog;
        final String packageName = (String)this.originalName;
        final String signatureHash = (String)this.suffix;
        final OpenIdProxy openIdProxy = (OpenIdProxy)openId;
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        String ouid;
        try {
            // The request carries the interface token, then the package name, the signature hash
            // and the string "OUID", and is sent as transaction code 1.
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(packageName);
            data.writeString(signatureHash);
            data.writeString("OUID");
            openIdProxy.remote.transact(1, data, reply, 0);
            // readException rethrows any exception the remote side wrote before the reply string
            // is read.
            reply.readException();
            ouid = reply.readString();
        }
        finally {
            // Both parcels go back to the pool even when the transaction throws.
            reply.recycle();
            data.recycle();
        }
        return TextUtils.isEmpty(ouid) ? "" : ouid;
    }

    /**
     * Rename setup: onNameEntered rebuilds file names as name + "." + extension, so extension must
     * not include the dot.
     */
    public OpenIdRenameController(PianoRecFragment recFragment, String name, PianoRenameDialog dialog, File recFile, String extension) {
        this.fragment = recFragment;
        this.originalName = name;
        this.renameDialog = dialog;
        this.file = recFile;
        this.suffix = extension;
    }

    /**
     * Stores a colour value and four float values in the shared fields.
     */
    public OpenIdRenameController(ColorValue colorValue, FloatValue firstValue, FloatValue secondValue, FloatValue thirdValue, FloatValue fourthValue) {
        this.renameDialog = colorValue;
        this.originalName = firstValue;
        this.suffix = secondValue;
        this.file = thirdValue;
        this.fragment = fourthValue;
    }

    /**
     * Font asset setup: assets come from the callback view's context, and a callback that is not a
     * View leaves fragment null after a warning.
     */
    public OpenIdRenameController(Drawable.Callback callback) {
        this.renameDialog = new MutablePair();
        this.suffix = new HashMap();
        this.file = new HashMap();
        this.originalName = ".ttf";
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.fragment = null;
        } else {
            this.fragment = ((View)callback).getContext().getAssets();
        }
    }

    /**
     * OpenID setup: file gets a fresh lock object before the connection is created, because the
     * connection synchronizes on it and notifies it.
     */
    public OpenIdRenameController() {
        this.renameDialog = null;
        this.originalName = null;
        this.suffix = null;
        this.file = new Object();
        this.fragment = new OpenIdServiceConnection(this);
    }
	
}
