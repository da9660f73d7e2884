/*
 * Fills SetAddressActivity's cityId from its intent; MagBaseActivity finds this class by its
 * $$Proxy name.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class SetAddressActivity$$Proxy implements IProxy<SetAddressActivity> {

	@Override
	public void inject(Context context, SetAddressActivity activity) {
        // Tries the exact extra name first, then the snake-case form city_id; when neither exists,
        // cityId becomes null.
        if (activity.getIntent().hasExtra("cityId")) {
            activity.cityId = activity.getIntent().getStringExtra("cityId");
        } else {
            activity.cityId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("cityId"));
        }
	}

	/**
	 * There are no events to attach or detach.
	 */
	@Override
	public void injectEvent(SetAddressActivity activity) {
	}

	@Override
	public void unInjectEvent(SetAddressActivity activity) {
	}
}
