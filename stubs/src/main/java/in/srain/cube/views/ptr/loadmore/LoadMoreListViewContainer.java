/*
 * Stand-in for the load-more part of the ptr-load-more library (in.srain.cube.views.ptr.loadmore),
 * which is not served. It hands on to cube-sdk's LoadMoreListViewContainer, which is.
 */
package in.srain.cube.views.ptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;

public class LoadMoreListViewContainer extends in.srain.cube.views.loadmore.LoadMoreListViewContainer
        implements LoadMoreContainer {

    public LoadMoreListViewContainer(Context context) {
        super(context);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * cube-sdk has no error state: the load ends, and more may be asked for again.
     */
    @Override
    public void loadMoreError(int errorCode, String errorMessage) {
        loadMoreFinish(false, true);
    }
}
