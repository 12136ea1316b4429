/*
 * Serves products to a pager one page at a time, using zero-based page numbers as keys. The load
 * method turns a key into a size and an offset for the fetcher, and reports the keys of the pages
 * on either side. The refresh method finds the page at the position held in the pager state and
 * derives a key from that page's neighbours.
 */
package app.paging;

import app.data.ProductFetcher;
import app.model.Product;

import ci.p;

import di.k_2;

import h3.c2_2;
import h3.d2_2;

import java.util.Collection;
import java.util.List;

public final class ProductPagingSource extends c2_2 {
    /**
     * Called with the load size and the offset, and returns that slice of products; it is the
     * constructor's ProductFetcher cast to this function type.
     */
    public final p<Integer, Integer, List<Product>> fetcher;

    public ProductPagingSource(ProductFetcher productFetcher) {
        this.fetcher = (p<Integer, Integer, List<Product>>) (p) productFetcher;
    }

    // Refresh key: the page after the previous key, or the page before the next key.
    @Override
    public final Object b(d2_2 pagingState) {
        c2_2.b_2.b_3 closestPageToPosition;
        // With no position in pagingState.b there is nothing to anchor a refresh to, so the method
        // returns null.
        Number num = pagingState.b;
        if (num != null) {
            int intValue = num.intValue();
            c2_2.b_2.b_3 closestPageToPosition2 = pagingState.a(intValue);
            if (closestPageToPosition2 == null) {
                closestPageToPosition = pagingState.a(intValue);
                if (closestPageToPosition != null) {
                    num = (Integer) closestPageToPosition.c;
                    if (num != null) {
                        return Integer.valueOf(num.intValue() - 1);
                    }
                }
                return null;
            }
            // A page that has a previous key wins: previous key 4 gives refresh key 5. The next
            // key minus one is used only when the previous key is null.
            num = (Integer) closestPageToPosition2.b;
            if (num != null) {
                return Integer.valueOf(num.intValue() + 1);
            }
            closestPageToPosition = pagingState.a(intValue);
            if (closestPageToPosition != null) {
                num = (Integer) closestPageToPosition.c;
                if (num != null) {
                    return Integer.valueOf(num.intValue() - 1);
                }
            }
        }
        return null;
    }

    @Override
    public final Object c(c2_2.a_2 loadParams, wh.c_2 continuation) {
        // A null key marks the first load, which starts at page 0.
        Integer key = (Integer) loadParams.a();
        int page;
        if (key != null) {
            page = key;
        } else {
            page = 0;
        }
        int loadSize = loadParams.a;
        Integer num = new Integer(loadSize);
        // The offset is the page number times the load size, so pages of 20 with key 3 ask for
        // items starting at 60.
        Integer num2 = new Integer(loadSize * page);
        List list = this.fetcher.k(num, num2);
        Integer nextKey = null;
        // Page 0 has no page before it, so backward loading stops there.
        Integer prevKey = page > 0 ? new Integer(page - 1) : null;
        // An empty result leaves nextKey null, which ends forward loading. A non-empty result for
        // key 3 gives next key 4.
        if (!((Collection) list).isEmpty()) {
            page++;
            nextKey = new Integer(page);
        }
        k_2.f(list, "data");
        return new c2_2.b_2.b_3<>(list, prevKey, nextKey, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }
}
