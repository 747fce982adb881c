/*
 * Builds lists of MidFileBean entries from asset folders, with one public getter per folder. Every
 * getter goes through getAssetMidFileBeans, which turns each path under the named asset directory
 * into a bean marked as an asset file.
 */
package com.valtaza.midi.lib.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.h_2;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.AssetUtil;

@Keep
public class MidFileProvider {

    @NonNull
    private static List<MidFileBean> getAssetMidFileBeans(String dirName) {
        // A null path list from AssetUtil gives an empty list rather than null, which keeps the
        // @NonNull contract.
        List<String> filePaths = AssetUtil.getFilePathsWithAssetPrefix(h_2.o(), dirName);
        List<MidFileBean> midFileBeans = new ArrayList<>();
        if (filePaths != null) {
            for (String filePath : filePaths) {
                MidFileBean midFileBean = new MidFileBean();
                midFileBean.setFileUriStr(filePath);
                // The display name is derived from the same prefixed path that is stored as the
                // URI string.
                midFileBean.setFileName(AssetUtil.getAssetFileName(filePath));
                midFileBean.setAssetFile(true);
                midFileBeans.add(midFileBean);
            }
        }
        return midFileBeans;
    }

    public static List<MidFileBean> getChildrenSong() {   // 儿歌
        return getAssetMidFileBeans("儿歌");
    }

    public static List<MidFileBean> getClassic() {  // 经典
        return getAssetMidFileBeans("经典");
    }

    public static List<MidFileBean> getDance() {    // 舞曲
        return getAssetMidFileBeans("舞曲");
    }

    public static List<MidFileBean> getHot() {  // 热门
        return getAssetMidFileBeans("热门");
    }

    public static List<MidFileBean> getMore() { // 更多
        return getAssetMidFileBeans("更多");
    }

}
