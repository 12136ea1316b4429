/*
 * Fills a Koin module with twenty-three factory definitions, each tying one class to the Function2
 * builder that constructs it. Every block repeats the same steps. It takes the Factory kind and
 * the root scope qualifier, and wraps the builder in a BeanDefinition with no name qualifier and
 * no secondary types. It wraps that in a FactoryInstanceFactory and stores it in the module under
 * a key derived from the class and the scope. Because the kind is Factory, the container runs the
 * builder again on each request, so callers do not share an instance through these definitions.
 */
package app.di;

import org.koin.core.instance.FactoryInstanceFactory;
import app.editor.RestyleViewModel;
import app.enhance.coroutines.EnhanceImageViewModel;
import app.dialogs.CallHandler;
import app.home.HomeViewModel;
import app.premium.PremiumPlanViewModel;
import app.remove.base.BaseViewModel;
import editor.RemoveObjectViewModel;
import app.remove.repository.EditHistory;
import app.removebg.editor.RemoveBackgroundEditorViewModel;
import app.render.selection.RenderTypeViewModel;
import app.splash.SplashViewModel;
import editor.EditorViewModel;
import app.ui.model.RemoveBackgroundViewModel;
import anime.result.AnimeResultViewModel;
import kotlin.jvm.functions.Function1;
import org.koin.core.module.Module;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import premium.SettingViewModel;
import kotlin.Unit;
import restore.RestorationViewModel;
import ixvelio.app.remove.screen.anime.effects.AnimeEffectViewModel;
import ixvelio.app.remove.screen.photoeditor.filter.FilterViewModel;
import ixvelio.app.remove.screen.picker.ImagePickerViewModel;
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel;
import ixvelio.app.remove.screen.removebg.crop.CropViewModel;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel;
import ixvelio.app.remove.screen.skywizard.SkyWizardViewModel;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import kotlin.collections.CollectionsKt;

/**
 * The module declaration that FactoryModule2 hands to ModuleDSLKt.module. The arity 1 passed to
 * Lambda matches its single Module argument.
 */
public final class FactoryModuleDefinition extends Lambda implements Function1 {

  /**
   * A shared instance with no state, used once when FactoryModule2 builds its module.
   */
  public static final FactoryModuleDefinition INSTANCE = new FactoryModuleDefinition();

  public FactoryModuleDefinition() {
    super(1);
  }

  /**
   * Writes every definition straight into the given Module and returns Unit. The builders run only
   * later, when a type is requested. So the block order implies no dependency order, and a builder
   * may rely on types registered later or in other modules.
   */
  @Override
  public final Object invoke(Object obj) {
    Module registry = (Module) obj;
    // The check message uses the Kotlin receiver name of the module block.
    Intrinsics.checkNotNullParameter(registry, "$this$module");

    {
      // Each block takes these values fresh and the blocks share no variables, so one block can be
      // moved or deleted without touching the others.
      Kind kind = Kind.Factory;
      // The root scope qualifier ties each definition to the container's top-level scope rather
      // than to a named child scope.
      Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      // Every block below reuses this qualifier instance.
      ViewModelFactoryDefinition editHistoryFactory = ViewModelFactoryDefinition.INSTANCE;
      // The null third argument is the name qualifier, and the empty list means no secondary
      // types. EditHistory is therefore found only by its own class and with no name.
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(EditHistory.class), null, editHistoryFactory, kind, CollectionsKt.emptyList());
      // The module stores this instance factory, and Koin consults it on each lookup. The
      // BeanDefinition inside it carries the builder.
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      // indexKey joins the class's full name, the empty name part and the scope qualifier with
      // colons. Here that gives 'app.remove.repository.EditHistory::_root_'.
      registry.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier), factory);
    }

    {
      Kind kind = Kind.Factory;
      Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      // Keys are exact classes, so a request for BaseViewModel reaches only this definition and
      // not any view model registered below.
      ViewModelDefinitionX baseViewModelFactory = ViewModelDefinitionX.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(BaseViewModel.class), null, baseViewModelFactory, kind, CollectionsKt.emptyList());
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier), factory);
    }

    {
      Kind kind = Kind.Factory;
      Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      // HomeViewModel's builder is SettingsViewModelDefinition2, while RestyleViewModel further
      // down uses SettingsViewModelDefinition. These are two separate classes.
      SettingsViewModelDefinition2 homeViewModelFactory = SettingsViewModelDefinition2.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, homeViewModelFactory, kind, CollectionsKt.emptyList());
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier), factory);
    }

    {
      Kind kind = Kind.Factory;
      Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      // The key is 'editor.RemoveObjectViewModel::_root_', because the class sits in the top-level
      // editor package.
      EditorViewModelDefinition objectViewModelFactory = EditorViewModelDefinition.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RemoveObjectViewModel.class), null, objectViewModelFactory, kind, CollectionsKt.emptyList());
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier), factory);
    }

    {
      Kind kind = Kind.Factory;
      Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      // PremiumPlanViewModel uses RemoveViewModelDefinition, while SettingViewModel further down
      // uses ResultViewModelDefinition.
      RemoveViewModelDefinition premiumPlanViewModelFactory = RemoveViewModelDefinition.INSTANCE;
      // The key depends on the class alone, so changing the builder for PremiumPlanViewModel needs
      // only the builder line above.
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(PremiumPlanViewModel.class), null, premiumPlanViewModelFactory, kind, CollectionsKt.emptyList());
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier), factory);
    }

    {
      Kind kind = Kind.Factory;
      Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      // ImagePickerViewModel, like the other ixvelio types here, is keyed by its full ixvelio
      // package name.
      PickerViewModelDefinition imagePickerViewModelFactory = PickerViewModelDefinition.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ImagePickerViewModel.class), null, imagePickerViewModelFactory, kind, CollectionsKt.emptyList());
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier), factory);
    }

    {
      Kind kind = Kind.Factory;
      Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      // Each request for EnhanceImageViewModel creates a new object, so two callers asking for it
      // do not share its state through Koin.
      ProcessViewModelDefinition enhanceImageViewModelFactory = ProcessViewModelDefinition.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(EnhanceImageViewModel.class), null, enhanceImageViewModelFactory, kind, CollectionsKt.emptyList());
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier), factory);
    }

    {
      Kind kind = Kind.Factory;
      Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      // Its key is 'app.editor.RestyleViewModel::_root_'.
      SettingsViewModelDefinition restyleViewModelFactory = SettingsViewModelDefinition.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RestyleViewModel.class), null, restyleViewModelFactory, kind, CollectionsKt.emptyList());
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier), factory);
    }

    {
      Kind kind = Kind.Factory;
      Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      // The local name premiumViewModelFactory does not match the registered type. Only the class
      // passed to getOrCreateKotlinClass sets the key.
      ResultViewModelDefinition premiumViewModelFactory = ResultViewModelDefinition.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SettingViewModel.class), null, premiumViewModelFactory, kind, CollectionsKt.emptyList());
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier), factory);
    }

    {
      Kind kind = Kind.Factory;
      Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      // BackgroundViewModelFactory needs BitmapHandler, SubscriptionRepository, ApiService and an
      // Android context, so getting CallHandler fails unless all of them can be resolved too.
      BackgroundViewModelFactory callHandlerFactory = BackgroundViewModelFactory.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(CallHandler.class), null, callHandlerFactory, kind, CollectionsKt.emptyList());
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier), factory);
    }

    {
      Kind kind = Kind.Factory;
      Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      // SubscriptionViewModelFactory adds AnimeRepository to those inputs. AnimeEffectViewModel's
      // builder below needs the same five.
      SubscriptionViewModelFactory animeResultViewModelFactory = SubscriptionViewModelFactory.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AnimeResultViewModel.class), null, animeResultViewModelFactory, kind, CollectionsKt.emptyList());
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier), factory);
    }

    {
      Kind kind = Kind.Factory;
      Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      // A request for AnimeEffectViewModel runs AnimeEffectsViewModelFactory and returns a fresh
      // view model each time.
      AnimeEffectsViewModelFactory animeEffectViewModelFactory = AnimeEffectsViewModelFactory.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AnimeEffectViewModel.class), null, animeEffectViewModelFactory, kind, CollectionsKt.emptyList());
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier), factory);
    }

    {
      Kind kind = Kind.Factory;
      Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      // CropViewModelFactory builds RenderTypeViewModel. The CropViewModel class itself is
      // registered further down with CropViewModelDefinition.
      CropViewModelFactory renderTypeViewModelFactory = CropViewModelFactory.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RenderTypeViewModel.class), null, renderTypeViewModelFactory, kind, CollectionsKt.emptyList());
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier), factory);
    }

    {
      Kind kind = Kind.Factory;
      Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      // PhotoEditorViewModelFactory supplies SplashViewModel from the same four inputs as
      // CallHandler.
      PhotoEditorViewModelFactory splashViewModelFactory = PhotoEditorViewModelFactory.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SplashViewModel.class), null, splashViewModelFactory, kind, CollectionsKt.emptyList());
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier), factory);
    }

    {
      Kind kind = Kind.Factory;
      Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      // SettingsViewModelFactory also needs ImageRepository2, so RemoveBackgroundEditorViewModel
      // cannot be resolved without it.
      SettingsViewModelFactory removeBackgroundEditorViewModelFactory = SettingsViewModelFactory.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RemoveBackgroundEditorViewModel.class), null, removeBackgroundEditorViewModelFactory, kind, CollectionsKt.emptyList());
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier), factory);
    }

    {
      Kind kind = Kind.Factory;
      Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      // SubscriptionViewModelDefinition builds RemoveBackgroundViewModel;
      // SubscriptionViewModelFactory does not. The two names differ only in the suffix.
      SubscriptionViewModelDefinition removeBackgroundViewModelFactory = SubscriptionViewModelDefinition.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RemoveBackgroundViewModel.class), null, removeBackgroundViewModelFactory, kind, CollectionsKt.emptyList());
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier), factory);
    }

    {
      Kind kind = Kind.Factory;
      Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      // Its key is
      // 'ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel::_root_'.
      EditBackgroundViewModelDefinition editBackgroundViewModelFactory = EditBackgroundViewModelDefinition.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(EditBackgroundViewModel.class), null, editBackgroundViewModelFactory, kind, CollectionsKt.emptyList());
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier), factory);
    }

    {
      Kind kind = Kind.Factory;
      Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      // CropViewModel is a different class from RenderTypeViewModel above, so each has its own key
      // and its own builder.
      CropViewModelDefinition cropViewModelFactory = CropViewModelDefinition.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(CropViewModel.class), null, cropViewModelFactory, kind, CollectionsKt.emptyList());
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier), factory);
    }

    {
      Kind kind = Kind.Factory;
      Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      // EditorViewModel is built by RemoveBackgroundViewModelDefinition, not by a builder named
      // after tasks.
      RemoveBackgroundViewModelDefinition taskViewModelFactory = RemoveBackgroundViewModelDefinition.INSTANCE;
      // EditorViewModel and RemoveObjectViewModel share the editor package but have separate keys.
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(EditorViewModel.class), null, taskViewModelFactory, kind, CollectionsKt.emptyList());
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier), factory);
    }

    {
      Kind kind = Kind.Factory;
      Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      // Its key is 'ixvelio.app.remove.screen.photoeditor.filter.FilterViewModel::_root_'.
      PhotoFilterViewModelDefinition photoFilterViewModelFactory = PhotoFilterViewModelDefinition.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FilterViewModel.class), null, photoFilterViewModelFactory, kind, CollectionsKt.emptyList());
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier), factory);
    }

    {
      Kind kind = Kind.Factory;
      Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      // Like every other type in this module, SkyWizardViewModel gets a new instance on each
      // request.
      SkyWizardViewModelDefinition skyWizardViewModelFactory = SkyWizardViewModelDefinition.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SkyWizardViewModel.class), null, skyWizardViewModelFactory, kind, CollectionsKt.emptyList());
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier), factory);
    }

    {
      Kind kind = Kind.Factory;
      Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      // RestorationViewModel uses SubscriptionViewModelDefinition2, a separate class from the
      // SubscriptionViewModelDefinition used for RemoveBackgroundViewModel.
      SubscriptionViewModelDefinition2 restorationViewModelFactory = SubscriptionViewModelDefinition2.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RestorationViewModel.class), null, restorationViewModelFactory, kind, CollectionsKt.emptyList());
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier), factory);
    }

    {
      Kind kind = Kind.Factory;
      Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      // This is the last registration. Adding a type means copying one block and changing its
      // class and builder; the rest of the block stays the same.
      ProfilePhotoViewModelDefinition profilePhotoViewModelFactory = ProfilePhotoViewModelDefinition.INSTANCE;
      BeanDefinition definition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ProfilePhotoViewModel.class), null, profilePhotoViewModelFactory, kind, CollectionsKt.emptyList());
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      registry.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier), factory);
    }

    // Unit is the result a Kotlin module declaration must return; all the work happens through the
    // Module's mappings.
    return Unit.INSTANCE;
  }

}
