/*
 * Stand-in for the load-more part of the ptr-load-more library (in.srain.cube.views.ptr.loadmore),
 * which is not served. It hands on to cube-sdk's in.srain.cube.views.loadmore, which is.
 */
package in.srain.cube.views.ptr.loadmore;

public interface LoadMoreContainer extends in.srain.cube.views.loadmore.LoadMoreContainer {

    void loadMoreError(int errorCode, String errorMessage);
}
