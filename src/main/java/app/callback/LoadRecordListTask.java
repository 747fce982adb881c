/*
 * Builds the list of saved recordings for the record list screen. doBackground prepares the
 * recorder manager, lists its record folder and, when there are two or more files, sorts them with
 * FileTimeComparator. It turns each file into an AudioBean with path, name, duration and
 * modification time. accept then shows either the list or the empty view.
 */
package app.callback;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.valtaza.media.recorder.RecorderManager;

import flc.ast.activity.RecordListActivity;
import flc.ast.databinding.ActivityRecordListBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.piano.callbacks.FileTimeComparator;

import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

public final class LoadRecordListTask implements RxUtil.Callback<List<AudioBean>> {
    public final RecordListActivity activity;

    public LoadRecordListTask(RecordListActivity recordListActivity) {
        this.activity = recordListActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(List<AudioBean> list) {
        RecordListActivity recordListActivity = this.activity;
        // A null or empty list shows the title view in place of the list and leaves the adapter's
        // old data as it is.
        if (list == null || list.size() == 0) {
            ((ActivityRecordListBinding) recordListActivity.mDataBinding).titleView.setVisibility(View.VISIBLE);
            ((ActivityRecordListBinding) recordListActivity.mDataBinding).recordList.setVisibility(View.GONE);
            return;
        }
        ((ActivityRecordListBinding) recordListActivity.mDataBinding).recordList.setVisibility(View.VISIBLE);
        ((ActivityRecordListBinding) recordListActivity.mDataBinding).titleView.setVisibility(View.GONE);
        RecordListActivity.getRecordAdapter(recordListActivity).setList(list);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        List beans = new ArrayList();
        RecorderManager.getInstance().prepare();
        List<File> recordFiles = FileUtils.listFilesInDir(RecorderManager.getInstance().getRecordDir());
        // Zero or one file needs no sorting, so the list from FileUtils is used as it is.
        if (recordFiles.size() > 1) {
            File[] files = new File[recordFiles.size()];
            recordFiles.toArray(files);
            // The sorted array is copied into a new ArrayList instead of the original list being
            // sorted in place.
            Arrays.sort(files, new FileTimeComparator(1));
            recordFiles = new ArrayList<>(Arrays.asList(files));
        }
        for (File file : recordFiles) {
            AudioBean audioBean = new AudioBean();
            audioBean.setPath(file.getPath());
            audioBean.setName(file.getName());
            audioBean.setDuration(MediaUtil.getDuration(file.getPath()));
            // Stored in whole seconds: a lastModified of 5999 ms becomes 5, because integer
            // division truncates.
            audioBean.setDateModified(file.lastModified() / 1000);
            beans.add(audioBean);
        }
        observableEmitter.onNext(beans);
    }
}
