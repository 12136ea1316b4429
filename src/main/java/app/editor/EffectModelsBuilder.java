/*
 * Fills the style picker's Epoxy controller: when run as the withModels block, it adds one
 * EffectItemModel per effect, with the style id as its model id, plus thumbnail, name, a selected
 * flag and a click listener. It iterates a copy of the effects list made with toList, so changes
 * to the list during a build do not affect that pass.
 */
package app.editor;

import app.core.CapturingCallback;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import items.EffectItemModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.data.Effect;
import ixvelio.app.remove.screen.restyle.RestyleActivity;
import runtime.Checks;

public final class EffectModelsBuilder extends Lambda implements Function1 {
    public final RestyleActivity activity;
    public final String selectedStyle;
    public final List<Effect> effects;

    public EffectModelsBuilder(String str, List list, RestyleActivity restyleActivity) {
        super(1);
        this.effects = list;
        this.selectedStyle = str;
        this.activity = restyleActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        EpoxyController withModels = (EpoxyController) obj;
        Checks.checkNotNullParameter(withModels, "$this$withModels");
        List list = effects;
        Iterator it = ((Iterable) CollectionsKt.toList((Iterable) list)).iterator();
        while (it.hasNext()) {
            Effect effect = (Effect) it.next();
            EffectItemModel effectItemModel = new EffectItemModel();
            // The model id is the style id, so two effects that share an id produce colliding
            // model ids in a single build.
            effectItemModel.id(effect.getStyleId());
            String thumbnailUrl = effect.getThumbnailUrl();
            String str = "";
            // A missing thumbnail URL or name becomes an empty string, so the model's text fields
            // are never set to null.
            if (thumbnailUrl == null) {
                thumbnailUrl = "";
            }
            effectItemModel.thumbnailUrl = thumbnailUrl;
            String name = effect.getName();
            if (name != null) {
                str = name;
            }
            effectItemModel.name = str;
            // An effect is marked selected only when its id equals selectedStyle; areEqual also
            // treats two nulls as equal.
            boolean areEqual = Intrinsics.areEqual(effect.getStyleId(), selectedStyle);
            effectItemModel.selected = areEqual;
            // Each listener captures the whole list and the activity rather than the single
            // effect, together with the constant 7.
            WrappedEpoxyModelClickListener r0_2Var = new WrappedEpoxyModelClickListener(new CapturingCallback(list, 7, activity));
            effectItemModel.clickListener = r0_2Var;
            effectItemModel.addTo(withModels);
        }
        return Unit.INSTANCE;
    }
}
