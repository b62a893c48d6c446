/*
 * Stand-in for the load-more part of the ptr-load-more library (in.srain.cube.views.ptr.loadmore),
 * which is not served. It hands on to cube-sdk's in.srain.cube.views.loadmore, which is.
 */
package in.srain.cube.views.ptr.loadmore;

public interface LoadMoreHandler extends in.srain.cube.views.loadmore.LoadMoreHandler {

    void onLoadMore(LoadMoreContainer loadMoreContainer);

    @Override
    default void onLoadMore(in.srain.cube.views.loadmore.LoadMoreContainer loadMoreContainer) {
        onLoadMore((LoadMoreContainer) loadMoreContainer);
    }
}
