/*
 * Keeps the list of imported MID files in one process-wide instance backed by JSON. The private
 * constructor loads the list once through spUtils under "key_import_mid_files". Each method that
 * changes the list updates it in memory and then calls save, which writes the whole list back
 * under the same key. getFileBeanList hands out copies of the list.
 */
package com.valtaza.midi.lib.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.x_2;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@Keep
public class MidImportFileManager {

    private static MidImportFileManager sInstance;

    public static synchronized MidImportFileManager getInstance() {
        if (sInstance == null) {
            sInstance = new MidImportFileManager();
        }
        return sInstance;
    }

    private x_2 spUtils;

    private List<MidFileBean> fileBeanList;

    private MidImportFileManager() {
        spUtils = x_2.a("importMid");
        Type type = new TypeToken<List<MidFileBean>>() {
        }.getType();
        // If the stored value parses to null, an empty list is used instead, so the other methods
        // never see a null list.
        fileBeanList = GsonUtils.fromJson(spUtils.b("key_import_mid_files"), type);
        if (fileBeanList == null)
            fileBeanList = new ArrayList<>();
    }

    private void save() {
        String json = GsonUtils.toJson(fileBeanList);
        spUtils.d("key_import_mid_files", json);
    }

    public void addMidFileBean(MidFileBean midFileBean) {
        // Duplicates are found with List.contains, which compares with MidFileBean.equals. A null
        // bean, or one that is already present, is ignored and nothing is written.
        if (midFileBean != null && !fileBeanList.contains(midFileBean)) {
            fileBeanList.add(midFileBean);
            save();
        }
    }

    public void addMidFileBeans(List<MidFileBean> midFileBeans) {
        if (midFileBeans != null) {
            boolean hasDiff = false;
            for (MidFileBean e : midFileBeans) {
                // Each new bean is appended before the next check, so a bean repeated within the
                // batch is added only once.
                if (!fileBeanList.contains(e)) {
                    hasDiff = true;
                    fileBeanList.add(e);
                }
            }
            // The list is written once after the whole batch, and only if at least one bean was
            // new.
            if (hasDiff) {
                save();
            }
        }
    }

    public void delMidFileBean(MidFileBean midFileBean) {
        if (midFileBean != null && fileBeanList.contains(midFileBean)) {
            fileBeanList.remove(midFileBean);
            save();
        }
    }

    /**
     * Returns a copy, so a caller that removes a row from its own list and deletes the same bean
     * here removes one song, not two.
     */
    @NonNull
    public List<MidFileBean> getFileBeanList() {
        return new ArrayList<>(fileBeanList);
    }
}
