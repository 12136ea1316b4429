/*
 * Hides an item for pro users by an exact, case-sensitive comparison of its id with "premium"; an
 * item with a null id is not hidden.
 */
package visibility;

import ixvelio.app.remove.screen.home.service.model.HomeServiceItem;

/**
 * Which home sections a pro user does not see: the "premium" section, which offers the premium
 * plan itself.
 */
public final class ServiceVisibility {
    public static final String PREMIUM_SECTION_ID = "premium";

    private ServiceVisibility() {
    }

    public static boolean isHiddenForPro(HomeServiceItem item) {
        return PREMIUM_SECTION_ID.equals(item.getId());
    }
}
