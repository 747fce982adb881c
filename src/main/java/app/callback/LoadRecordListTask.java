package app.callback;

import com.blankj.utilcode.util.j_2;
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
        List<AudioBean> list2 = list;
        RecordListActivity recordListActivity = this.activity;
        // A null or empty list shows the title view instead of the list, and the adapter keeps its
        // old data.
        if (list2 == null || list2.size() == 0) {
            ((ActivityRecordListBinding) recordListActivity.mDataBinding).titleView.setVisibility(0);
            ((ActivityRecordListBinding) recordListActivity.mDataBinding).recordList.setVisibility(8);
            return;
        }
        ((ActivityRecordListBinding) recordListActivity.mDataBinding).recordList.setVisibility(0);
        ((ActivityRecordListBinding) recordListActivity.mDataBinding).titleView.setVisibility(8);
        RecordListActivity.getRecordAdapter(recordListActivity).setList(list2);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        List arrayList = new ArrayList();
        // The manager is prepared before its record directory is read.
        RecorderManager.getInstance().prepare();
        List<File> m = j_2.m(RecorderManager.getInstance().getRecordDir());
        // Sorting is skipped for zero or one file; otherwise the files are sorted with
        // FileTimeComparator(1) and copied into a new list.
        if (m.size() > 1) {
            File[] files = new File[m.size()];
            m.toArray(files);
            Arrays.sort(files, new FileTimeComparator(1));
            m = new ArrayList<>(Arrays.asList(files));
        }
        for (File file : m) {
            AudioBean audioBean = new AudioBean();
            audioBean.setPath(file.getPath());
            audioBean.setName(file.getName());
            audioBean.setDuration(MediaUtil.getDuration(file.getPath()));
            // lastModified is in milliseconds, so dividing by 1000 stores whole seconds: 5123 ms
            // becomes 5.
            audioBean.setDateModified(file.lastModified() / 1000);
            arrayList.add(audioBean);
        }
        observableEmitter.onNext(arrayList);
    }
}
