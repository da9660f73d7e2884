/*
 * Loads the next page; callbacks get the task and the new page number.
 */
package net.duohuo.core.adapter;

import net.duohuo.core.net.Task;

public interface DataPage {

    void next();

    interface OnLoadSuccessCallBack {
        void onLoadSuccess(Task task, int page);
    }
}
