package app.di;

import ak.FactoryInstanceFactory;
import app.editor.RestyleViewModel;
import app.enhance.coroutines.EnhanceImageViewModel;
import app.dialogs.CallHandler;
import app.home.HomeViewModel;
import app.premium.PremiumPlanViewModel;
import app.remove.base.BaseViewModel;
import app.remove.editor.RemoveObjectViewModel;
import app.remove.repository.EditHistory;
import app.removebg.editor.RemoveBackgroundEditorViewModel;
import app.render.selection.RenderTypeViewModel;
import app.splash.SplashViewModel;
import app.editor.tasks.TaskViewModel;
import app.ui.model.RemoveBackgroundViewModel;
import anime.result.AnimeResultViewModel;
import ci.Function1;
import app.registry.Module;
import di.Intrinsics;
import di.Lambda;
import di.Reflection;
import premium.PremiumViewModel;
import qh.Unit;
import restore.RestorationViewModel;
import ixvelio.app.remove.screen.anime.effects.AnimeEffectViewModel;
import ixvelio.app.remove.screen.photoeditor.filter.FilterViewModel;
import ixvelio.app.remove.screen.picker.ImagePickerViewModel;
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel;
import ixvelio.app.remove.screen.removebg.crop.CropViewModel;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel;
import ixvelio.app.remove.screen.skywizard.SkyWizardViewModel;
import core.callbacks.BeanDefinition;
import core.callbacks.Kind;

/**
 * Registers every view model and screen helper with Kind.Factory. Each block has the same shape,
 * and a new entry copies it with its own class and builder object.
 */
public final class FactoryModuleDefinition extends Lambda implements Function1 {

  public static final FactoryModuleDefinition INSTANCE = new FactoryModuleDefinition();

  public FactoryModuleDefinition() {
    super(1);
  }

  /**
   * Takes the Module being built and changes it in place. This method itself calls no builder, so
   * the lookups inside the builders do not run here.
   */
  @Override
  public final Object invoke(Object obj) {
    Module registry = (Module) obj;
    // A null receiver is rejected here, before any entry is added.
    Intrinsics.checkNotNullParameter(registry, "$this$module");

    {
      Kind kind = Kind.Factory;
      ek.b_2 qualifier = fk.a_2.c;
      // Every block below reuses this qualifier instance and passes false as the last argument to
      // registry.a.
      ViewModelFactoryDefinition editHistoryFactory = ViewModelFactoryDefinition.INSTANCE;
      // The class given here is what lookups ask for. It must match what the builder returns,
      // because callers cast the resolved object to this type.
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(EditHistory.class), editHistoryFactory, kind);
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.a(e.b_2.q(definition.b, null, qualifier), factory, false);
    }

    {
      Kind kind = Kind.Factory;
      ek.b_2 qualifier = fk.a_2.c;
      ViewModelDefinitionX baseViewModelFactory = ViewModelDefinitionX.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(BaseViewModel.class), baseViewModelFactory, kind);
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.a(e.b_2.q(definition.b, null, qualifier), factory, false);
    }

    {
      Kind kind = Kind.Factory;
      ek.b_2 qualifier = fk.a_2.c;
      // HomeViewModel is built by SettingsViewModelDefinition2. Builder names in this file do not
      // follow the class they produce, so pair entries by the class argument.
      SettingsViewModelDefinition2 homeViewModelFactory = SettingsViewModelDefinition2.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(HomeViewModel.class), homeViewModelFactory, kind);
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.a(e.b_2.q(definition.b, null, qualifier), factory, false);
    }

    {
      Kind kind = Kind.Factory;
      ek.b_2 qualifier = fk.a_2.c;
      EditorViewModelDefinition objectViewModelFactory = EditorViewModelDefinition.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RemoveObjectViewModel.class), objectViewModelFactory, kind);
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.a(e.b_2.q(definition.b, null, qualifier), factory, false);
    }

    {
      Kind kind = Kind.Factory;
      ek.b_2 qualifier = fk.a_2.c;
      // PremiumPlanViewModel uses RemoveViewModelDefinition, while PremiumViewModel further down
      // uses ResultViewModelDefinition.
      RemoveViewModelDefinition premiumPlanViewModelFactory = RemoveViewModelDefinition.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(PremiumPlanViewModel.class), premiumPlanViewModelFactory, kind);
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.a(e.b_2.q(definition.b, null, qualifier), factory, false);
    }

    {
      Kind kind = Kind.Factory;
      ek.b_2 qualifier = fk.a_2.c;
      PickerViewModelDefinition imagePickerViewModelFactory = PickerViewModelDefinition.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ImagePickerViewModel.class), imagePickerViewModelFactory, kind);
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.a(e.b_2.q(definition.b, null, qualifier), factory, false);
    }

    {
      Kind kind = Kind.Factory;
      ek.b_2 qualifier = fk.a_2.c;
      ProcessViewModelDefinition enhanceImageViewModelFactory = ProcessViewModelDefinition.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(EnhanceImageViewModel.class), enhanceImageViewModelFactory, kind);
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.a(e.b_2.q(definition.b, null, qualifier), factory, false);
    }

    {
      Kind kind = Kind.Factory;
      ek.b_2 qualifier = fk.a_2.c;
      RestyleViewModelDefinition restyleViewModelFactory = RestyleViewModelDefinition.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RestyleViewModel.class), restyleViewModelFactory, kind);
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.a(e.b_2.q(definition.b, null, qualifier), factory, false);
    }

    {
      Kind kind = Kind.Factory;
      ek.b_2 qualifier = fk.a_2.c;
      ResultViewModelDefinition premiumViewModelFactory = ResultViewModelDefinition.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(PremiumViewModel.class), premiumViewModelFactory, kind);
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.a(e.b_2.q(definition.b, null, qualifier), factory, false);
    }

    {
      Kind kind = Kind.Factory;
      ek.b_2 qualifier = fk.a_2.c;
      // CallHandler comes from BackgroundViewModelFactory. When it runs, it resolves
      // BitmapHandler, SubscriptionRepository and ApiService from the scope.
      BackgroundViewModelFactory callHandlerFactory = BackgroundViewModelFactory.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(CallHandler.class), callHandlerFactory, kind);
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.a(e.b_2.q(definition.b, null, qualifier), factory, false);
    }

    {
      Kind kind = Kind.Factory;
      ek.b_2 qualifier = fk.a_2.c;
      // AnimeResultViewModel comes from SubscriptionViewModelFactory. It needs BitmapHandler,
      // SubscriptionRepository, ApiService and AnimeRepository at creation.
      SubscriptionViewModelFactory animeResultViewModelFactory = SubscriptionViewModelFactory.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AnimeResultViewModel.class), animeResultViewModelFactory, kind);
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.a(e.b_2.q(definition.b, null, qualifier), factory, false);
    }

    {
      Kind kind = Kind.Factory;
      ek.b_2 qualifier = fk.a_2.c;
      // AnimeEffectViewModel takes the same five arguments as AnimeResultViewModel, in the same
      // order.
      AnimeEffectsViewModelFactory animeEffectViewModelFactory = AnimeEffectsViewModelFactory.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AnimeEffectViewModel.class), animeEffectViewModelFactory, kind);
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.a(e.b_2.q(definition.b, null, qualifier), factory, false);
    }

    {
      Kind kind = Kind.Factory;
      ek.b_2 qualifier = fk.a_2.c;
      // RenderTypeViewModel is built by CropViewModelFactory, while CropViewModel below uses
      // CropViewModelDefinition. The two builder names are easy to swap.
      CropViewModelFactory renderTypeViewModelFactory = CropViewModelFactory.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RenderTypeViewModel.class), renderTypeViewModelFactory, kind);
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.a(e.b_2.q(definition.b, null, qualifier), factory, false);
    }

    {
      Kind kind = Kind.Factory;
      ek.b_2 qualifier = fk.a_2.c;
      // SplashViewModel comes from PhotoEditorViewModelFactory. It needs the same four
      // dependencies as CallHandler.
      PhotoEditorViewModelFactory splashViewModelFactory = PhotoEditorViewModelFactory.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SplashViewModel.class), splashViewModelFactory, kind);
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.a(e.b_2.q(definition.b, null, qualifier), factory, false);
    }

    {
      Kind kind = Kind.Factory;
      ek.b_2 qualifier = fk.a_2.c;
      // RemoveBackgroundEditorViewModel comes from SettingsViewModelFactory. It needs
      // ImageRepository2 in addition to the CallHandler set.
      SettingsViewModelFactory removeBackgroundEditorViewModelFactory = SettingsViewModelFactory.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RemoveBackgroundEditorViewModel.class), removeBackgroundEditorViewModelFactory, kind);
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.a(e.b_2.q(definition.b, null, qualifier), factory, false);
    }

    {
      Kind kind = Kind.Factory;
      ek.b_2 qualifier = fk.a_2.c;
      // Three builders share the Subscription prefix: this one for RemoveBackgroundViewModel,
      // SubscriptionViewModelDefinition2 for RestorationViewModel, and
      // SubscriptionViewModelFactory for AnimeResultViewModel.
      SubscriptionViewModelDefinition removeBackgroundViewModelFactory = SubscriptionViewModelDefinition.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RemoveBackgroundViewModel.class), removeBackgroundViewModelFactory, kind);
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.a(e.b_2.q(definition.b, null, qualifier), factory, false);
    }

    {
      Kind kind = Kind.Factory;
      ek.b_2 qualifier = fk.a_2.c;
      EditBackgroundViewModelDefinition editBackgroundViewModelFactory = EditBackgroundViewModelDefinition.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(EditBackgroundViewModel.class), editBackgroundViewModelFactory, kind);
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.a(e.b_2.q(definition.b, null, qualifier), factory, false);
    }

    {
      Kind kind = Kind.Factory;
      ek.b_2 qualifier = fk.a_2.c;
      CropViewModelDefinition cropViewModelFactory = CropViewModelDefinition.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(CropViewModel.class), cropViewModelFactory, kind);
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.a(e.b_2.q(definition.b, null, qualifier), factory, false);
    }

    {
      Kind kind = Kind.Factory;
      ek.b_2 qualifier = fk.a_2.c;
      // TaskViewModel is built by RemoveBackgroundViewModelDefinition, not by a builder named
      // after tasks.
      RemoveBackgroundViewModelDefinition taskViewModelFactory = RemoveBackgroundViewModelDefinition.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(TaskViewModel.class), taskViewModelFactory, kind);
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.a(e.b_2.q(definition.b, null, qualifier), factory, false);
    }

    {
      Kind kind = Kind.Factory;
      ek.b_2 qualifier = fk.a_2.c;
      PhotoFilterViewModelDefinition photoFilterViewModelFactory = PhotoFilterViewModelDefinition.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FilterViewModel.class), photoFilterViewModelFactory, kind);
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.a(e.b_2.q(definition.b, null, qualifier), factory, false);
    }

    {
      Kind kind = Kind.Factory;
      ek.b_2 qualifier = fk.a_2.c;
      SkyWizardViewModelDefinition skyWizardViewModelFactory = SkyWizardViewModelDefinition.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SkyWizardViewModel.class), skyWizardViewModelFactory, kind);
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.a(e.b_2.q(definition.b, null, qualifier), factory, false);
    }

    {
      Kind kind = Kind.Factory;
      ek.b_2 qualifier = fk.a_2.c;
      SubscriptionViewModelDefinition2 restorationViewModelFactory = SubscriptionViewModelDefinition2.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RestorationViewModel.class), restorationViewModelFactory, kind);
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.a(e.b_2.q(definition.b, null, qualifier), factory, false);
    }

    {
      Kind kind = Kind.Factory;
      ek.b_2 qualifier = fk.a_2.c;
      ProfilePhotoViewModelDefinition profilePhotoViewModelFactory = ProfilePhotoViewModelDefinition.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ProfilePhotoViewModel.class), profilePhotoViewModelFactory, kind);
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.a(e.b_2.q(definition.b, null, qualifier), factory, false);
    }

    // The registrations live in the Module argument, and the return value carries nothing.
    return Unit.INSTANCE;
  }

}
