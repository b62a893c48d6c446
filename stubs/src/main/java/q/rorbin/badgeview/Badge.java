/*
 * Stand-in for BadgeView's Badge interface (q.rorbin:badgeview, not served): the members the app
 * calls.
 */
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    Badge bindTarget(View view);

    Badge setBadgeGravity(int gravity);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeNumber(int badgeNumber);

    int getBadgeNumber();
}
