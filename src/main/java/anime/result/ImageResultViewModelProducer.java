package anime.result;

import androidx.datastore.preferences.protobuf.k1_2;

/**
 * Run by the lazy delegate in AnimeImageResultFragment to obtain its AnimeResultViewModel.
 */
public final class ImageResultViewModelProducer extends di.l_2 implements ci.a_2 {
   public final androidx.fragment.app.o_2 fragment;

   public ImageResultViewModelProducer(androidx.fragment.app.o_2 fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      di.e_2 viewModelClass = di.y_2.a(AnimeResultViewModel.class);
      return k1_2.b(fragment, null, viewModelClass, null);
   }
}
