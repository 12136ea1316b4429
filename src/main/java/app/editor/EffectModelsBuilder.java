package app.editor;

import app.core.CapturingCallback;

import collections.CollectionUtils;

import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.r0_2;

import functions.Function1;

import items.EffectItemModel;

import java.util.Iterator;
import java.util.List;

import lang.Unit;

import runtime.Checks;
import runtime.Lambda;

import ixvelio.app.remove.data.Effect;
import ixvelio.app.remove.screen.restyle.RestyleActivity;

/**
 * Builds one list item per effect inside a withModels block, keeping the order of the effects
 * list.
 */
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
        o_2 withModels = (o_2) obj;
        Checks.checkNotNullParameter(withModels, "$this$withModels");
        List list = effects;
        Iterator it = ((Iterable) CollectionUtils.toIterable((Iterable) list)).iterator();
        while (it.hasNext()) {
            Effect effect = (Effect) it.next();
            EffectItemModel effectItemModel = new EffectItemModel();
            effectItemModel.m(effect.getStyleId());
            String thumbnailUrl = effect.getThumbnailUrl();
            // A missing thumbnail URL or name is replaced by an empty string, so the item never
            // holds null for either.
            String str = "";
            if (thumbnailUrl == null) {
                thumbnailUrl = "";
            }
            effectItemModel.q();
            effectItemModel.thumbnailUrl = thumbnailUrl;
            String name = effect.getName();
            if (name != null) {
                str = name;
            }
            effectItemModel.q();
            effectItemModel.name = str;
            // An item is selected when its style id equals selectedStyle. If ids repeat, more than
            // one item is marked.
            boolean areEqual = Checks.areEqual(effect.getStyleId(), selectedStyle);
            effectItemModel.q();
            effectItemModel.selected = areEqual;
            // The click callback captures the whole effect list and the activity, not just this
            // effect.
            r0_2 r0_2Var = new r0_2(new CapturingCallback(list, 7, activity));
            effectItemModel.q();
            effectItemModel.clickListener = r0_2Var;
            withModels.addInternal(effectItemModel);
            effectItemModel.d(withModels);
        }
        return Unit.INSTANCE;
    }
}
