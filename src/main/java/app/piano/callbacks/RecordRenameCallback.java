/*
 * One class serves several unrelated jobs, chosen by constructor and stored mode, with five Object
 * fields holding whatever each constructor passes. The five-argument constructor backs the rename
 * prompts. There onNameEntered renames the free-training recorder's file, onCancel deletes it, and
 * onMessage with mode 1 or 2 renames a PianoActivity or PianoTrainActivity recording. The
 * MetronomeFragment constructor sets mode 3, whose onMessage moves the recording into an
 * appHistory folder. The translation constructor sets mode 5 for onResult.
 */
package app.piano.callbacks;

import androidx.lifecycle.LifecycleOwner;

import app.callback2.RequestCallback;
import app.task.LayoutRegistry;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.U_2;
import com.blankj.utilcode.util.q_2;
import com.valtaza.piano.lib.ui.PianoFreeTrainActivity;
import com.valtaza.piano.lib.ui.PianoRenameDialog;

import data.ItemData;
import data.ItemHolder;

import flc.ast.R;
import flc.ast.activity.PianoActivity;
import flc.ast.activity.PianoTrainActivity;
import flc.ast.dialog.RecordDialog;
import flc.ast.fragment.MetronomeFragment;

import java.io.File;
import java.util.List;

import record.MessageCallback;

import stark.common.apis.stk.ApiStatisticApi;
import stark.common.apis.stk.KeyType;
import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.basic.utils.FileUtil;
import stark.common.other.baidu.translate.BdTranslateApiHelper;
import stark.common.other.bean.TranslateRet;

public final class RecordRenameCallback implements RecordNameInputListener, MessageCallback, RequestCallback {
    /**
     * The caller sets it in the five-argument constructor, and the other constructors fix it at 3,
     * 4 or 5. Only onMessage switches on it.
     */
    public final int mode;
    /**
     * Holds an activity, the MetronomeFragment, the translate helper or the second ItemHolder,
     * depending on the constructor.
     */
    public final Object target;
    /**
     * Holds the current name for rename checks, the request text for translation, or the first
     * ItemData.
     */
    public final Object text;
    /**
     * Holds the extension without its dot for renames, the RequestCallback to notify for
     * translation, or the second ItemData.
     */
    public final Object extension;
    public final Object dialog;

    public RecordRenameCallback(BaseNoModelActivity activity, String text, BaseSmartDialog dialog, String extension, int mode) {
        this.mode = mode;
        this.target = activity;
        this.text = text;
        this.dialog = dialog;
        this.extension = extension;
    }

    @Override
    public void onNameEntered(String newName) {
        // Needs the five-argument constructor with a PianoFreeTrainActivity and a
        // PianoRenameDialog, since both casts depend on them.
        boolean unchanged = ((String) this.text).equals(newName);
        PianoRenameDialog renameDialog = (PianoRenameDialog) this.dialog;
        if (unchanged) {
            renameDialog.dismiss();
            return;
        }
        PianoFreeTrainActivity activity = (PianoFreeTrainActivity) this.target;
        String extension = (String) this.extension;
        // For example, folder /rec, name take2 and extension mp3 give /rec/take2.mp3, which is
        // matched against each listed file's absolute path.
        String fileName = activity.mRecorder.getSaveFolder() + File.separator + newName + "." + extension;
        List<File> existingFiles = FileUtils.listFilesInDir(activity.mRecorder.getSaveFolder());
        for (File existingFile : existingFiles) {
            if (existingFile.getAbsolutePath().equals(fileName)) {
                // A clash stops here with the dialog still open, so the user can enter another
                // name.
                U_2.a(R.string.stk_file_exist);
                return;
            }
        }
        String oldPath = activity.mRecorder.filePath;
        // rename receives only the bare new file name, not the full path built above.
        String newFileName = LayoutRegistry.concat(newName, ".", extension);
        // The dialog closes only once the recorder's file has the new name.
        if (!FileUtils.rename(FileUtils.getFileByPath(oldPath), newFileName)) {
            U_2.a(R.string.rename_fail);
            return;
        }
        renameDialog.dismiss();
    }

    @Override
    public void onMessage(String text) {
        // Default covers mode 3, from the MetronomeFragment constructor, and any unlisted mode.
        // Both branches pass the recorder's file and an "/appHistory" path to FileUtils.moveDir for
        // a directory or FileUtils.moveFile otherwise. A null file skips that step, but the dialog
        // still closes.
        switch (this.mode) {
            default:
                // An unchanged name moves the file to appHistory under that name with no success
                // message. A new name is first checked for a clash in that folder.
                boolean unchanged = ((String) this.text).equals(text);
                RecordDialog dialog = (RecordDialog) this.dialog;
                MetronomeFragment fragment = (MetronomeFragment) this.target;
                String extension = (String) this.extension;
                if (unchanged) {
                    String path = FileUtil.generateFilePathByName("/appHistory", text + "." + extension);
                    File file = FileUtils.getFileByPath(MetronomeFragment.getRecorder(fragment).filePath);
                    File historyCopy = FileUtils.getFileByPath(path);
                    if (file != null) {
                        if (file.isDirectory()) {
                            FileUtils.moveDir(file, historyCopy, null);
                        } else {
                            FileUtils.moveFile(file, historyCopy, null);
                        }
                    }
                    dialog.dismiss();
                    break;
                } else {
                    // This check compares bare names such as take2.mp3 under q_2.b() +
                    // "/appHistory", rather than full paths as modes 1 and 2 do.
                    List<File> historyFiles = FileUtils.listFilesInDir(q_2.b() + "/appHistory");
                    for (File historyFile : historyFiles) {
                        if (LayoutRegistry.concat(text, ".", extension).equals(historyFile.getName())) {
                            U_2.a(R.string.stk_file_exist);
                            return;
                        }
                    }
                    String path = FileUtil.generateFilePathByName("/appHistory", text + "." + extension);
                    File file = FileUtils.getFileByPath(MetronomeFragment.getRecorder(fragment).filePath);
                    File historyCopy = FileUtils.getFileByPath(path);
                    if (file != null) {
                        if (file.isDirectory()) {
                            FileUtils.moveDir(file, historyCopy, null);
                        } else {
                            FileUtils.moveFile(file, historyCopy, null);
                        }
                    }
                    dialog.dismiss();
                    U_2.a(R.string.stk_rename_ok);
                    break;
                }
            // For an unchanged name, the dialog only closes. A clash in the save folder or a
            // failed rename stops with the dialog open, and a successful rename closes it and
            // reports success.
            case 1:
                boolean pianoUnchanged = ((String) this.text).equals(text);
                RecordDialog pianoDialog = (RecordDialog) this.dialog;
                PianoActivity activity = (PianoActivity) this.target;
                String pianoExtension = (String) this.extension;
                if (pianoUnchanged) {
                    pianoDialog.dismiss();
                    break;
                } else {
                    String fileName = PianoActivity.getRecorder(activity).getSaveFolder() + File.separator + text + "." + pianoExtension;
                    List<File> existingFiles = FileUtils.listFilesInDir(PianoActivity.getRecorder(activity).getSaveFolder());
                    for (File existingFile : existingFiles) {
                        if (existingFile.getAbsolutePath().equals(fileName)) {
                            U_2.a(R.string.stk_file_exist);
                            return;
                        }
                    }
                    String oldPath = PianoActivity.getRecorder(activity).filePath;
                    String newFileName = LayoutRegistry.concat(text, ".", pianoExtension);
                    if (!FileUtils.rename(FileUtils.getFileByPath(oldPath), newFileName)) {
                        U_2.a(R.string.rename_fail);
                        return;
                    }
                    pianoDialog.dismiss();
                    U_2.a(R.string.stk_rename_ok);
                    break;
                }
            // Same steps as mode 1, using PianoTrainActivity's recorder.
            case 2:
                boolean trainUnchanged = ((String) this.text).equals(text);
                RecordDialog trainDialog = (RecordDialog) this.dialog;
                PianoTrainActivity trainActivity = (PianoTrainActivity) this.target;
                String trainExtension = (String) this.extension;
                if (trainUnchanged) {
                    trainDialog.dismiss();
                    break;
                } else {
                    String fileName = PianoTrainActivity.getRecorder(trainActivity).getSaveFolder() + File.separator + text + "." + trainExtension;
                    List<File> existingFiles = FileUtils.listFilesInDir(PianoTrainActivity.getRecorder(trainActivity).getSaveFolder());
                    for (File existingFile : existingFiles) {
                        if (existingFile.getAbsolutePath().equals(fileName)) {
                            U_2.a(R.string.stk_file_exist);
                            return;
                        }
                    }
                    String oldPath = PianoTrainActivity.getRecorder(trainActivity).filePath;
                    String newFileName = LayoutRegistry.concat(text, ".", trainExtension);
                    if (!FileUtils.rename(FileUtils.getFileByPath(oldPath), newFileName)) {
                        U_2.a(R.string.rename_fail);
                        return;
                    }
                    trainDialog.dismiss();
                    U_2.a(R.string.stk_rename_ok);
                    break;
                }
        }
    }

    /**
     * Deletes the free-training recorder's current file, so target must be a
     * PianoFreeTrainActivity.
     */
    @Override
    public void onCancel() {
        FileUtils.delete(((PianoFreeTrainActivity) this.target).mRecorder.filePath);
    }

    @Override
    public void onResult(boolean success, String err, Object obj) {
        IReqRetCallback retCallback = (RequestCallback) this.extension;
        String text = (String) this.text;
        TranslateRet translateRet = (TranslateRet) obj;
        if (!success && translateRet != null) {
            String errCode = translateRet.getErrCode();
            boolean needUpdateKey = false;
            if ("54004".equals(errCode)) {
                err = "Arrearage: please try again later";
                needUpdateKey = true;
            } else if ("58002".equals(errCode)) {
                err = "The service closed, please try again later";
                needUpdateKey = true;
            }
            // Quota and service errors fetch the key info again
            if (needUpdateKey) {
                BdTranslateApiHelper helper = (BdTranslateApiHelper) this.target;
                // Passes the LifecycleOwner kept in dialog with the flag true and no callback, so
                // this request still reports failure.
                helper.getKeyInfo((LifecycleOwner) this.dialog, KeyType.BD_TRANSLATE, true, null);
            }
            // This branch logs false, while the other logs the real flag, which can also be false
            // when no result object arrived.
            ApiStatisticApi.instance().apiCall(null, KeyType.BD_TRANSLATE, false, text.length(), null);
            retCallback.onResult(success, err, null);
        } else {
            retCallback.onResult(success, err, translateRet);
            ApiStatisticApi.instance().apiCall(null, KeyType.BD_TRANSLATE, success, text.length(), null);
        }
    }

    /**
     * Mode 4 stores two ItemData and two ItemHolder objects in the shared fields, and no method
     * here casts them back to those types.
     */
    public RecordRenameCallback(ItemData firstItem, ItemData secondItem, ItemHolder firstHolder, ItemHolder secondHolder) {
        this.mode = 4;
        this.text = firstItem;
        this.extension = secondItem;
        this.dialog = firstHolder;
        this.target = secondHolder;
    }

    /**
     * Mode 5: onResult reads the helper from target, the callback from extension, the text from
     * text and the owner from dialog.
     */
    public RecordRenameCallback(BdTranslateApiHelper helper, RequestCallback callback, String text, LifecycleOwner owner) {
        this.mode = 5;
        this.target = helper;
        this.extension = callback;
        this.text = text;
        this.dialog = owner;
    }

    /**
     * Mode 3: the fragment supplies the recorder whose file onMessage moves, and text is the name
     * it compares against.
     */
    public RecordRenameCallback(MetronomeFragment fragment, String text, String extension, RecordDialog dialog) {
        this.mode = 3;
        this.target = fragment;
        this.text = text;
        this.extension = extension;
        this.dialog = dialog;
    }
}
