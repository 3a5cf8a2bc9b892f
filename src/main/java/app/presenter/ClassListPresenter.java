/*
 * Shows a class list and the apps in the selected class. The constructor registers an extra
 * request under command 10003. Its callback puts an entry with no class id in front of the
 * returned classes and hands the list to showClasses. setClassId then picks the list command
 * through getCmd: 10107 when no class id is set, 10103 otherwise. Only in the second case does
 * decorateParams add classid, typeId and sort.
 */
package app.presenter;

import android.text.TextUtils;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.ClassInfo;
import network.RequestParams;
import callback.ListResponseCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ClassListPresenter extends ListPresenter<ClassListPresenter.ClassListView, AppInfo> {
    private String classId;
    private int sortType = 1;

    public interface ClassListView extends ListView<AppInfo> {
        void showClasses(ArrayList<ClassInfo> classes);
    }

    public void setClassId(String id) {
        this.classId = id;
        // Changing the id changes both getCmd and decorateParams, so the list is reloaded at once
        // with the new command and parameters.
        refresh();
    }

    @Override
    protected int getCmd() {
        // A null or empty id, such as the one on the prepended entry, selects 10107.
        return TextUtils.isEmpty(classId) ? 10107 : 10103;
    }

    public ClassListPresenter(ClassListView view) {
        super(view);
        addRequestParam(10003, new RequestParams()
                .put("cmd", 10003)
                .put("type", 0)
                .build(), new ListResponseCallback<ClassInfo>() {
            @Override
            public void onSuccess(ArrayList<ClassInfo> list, String msg) {
                stopLoading();
                // A null result is replaced so the prepended entry can still be shown on its own.
                if (list == null) {
                    list = new ArrayList<>();
                }
                // Leading entry without a class id for the ranking list
                ClassInfo info = new ClassInfo();
                info.setClassId(null);
                info.setClassName("排行");
                list.add(0, info);
                ClassListPresenter.this.view.showClasses(list);
            }

            @Override
            public void onFailure(String msg) {
                stopLoading();
                // On failure showClasses receives null instead of a list.
                ClassListPresenter.this.view.showClasses(null);
            }
        });
    }

    @Override
    protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
        if (!TextUtils.isEmpty(classId)) {
            params.put("classid", classId);
            params.put("typeId", 0);
            // sortType is 1 from its initializer and nothing in this class changes it, so sort is
            // sent as 1 whenever classid is sent.
            if (sortType > 0) {
                params.put("sort", sortType);
            }
        }
        return params;
    }
}
