/*
 * Builds the fragment's lazy view model. invoke looks up AnimeResultViewModel through Koin with
 * the hosting activity as the ViewModel owner, so the instance lives in the activity's scope
 * rather than the fragment's.
 */
package anime.result;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;

public final class ImageResultViewModelProducer extends di.l_2 implements ci.a_2 {
   public final Fragment fragment;

   public ImageResultViewModelProducer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(AnimeResultViewModel.class);
      // requireActivity throws if the fragment is not attached, so the lazy must first be read
      // while it is attached.
      return ViewModelLazyKt.viewModelForClass(fragment.requireActivity(), viewModelClass, null, fragment.requireActivity(), null, null, null).getValue();
   }
}
