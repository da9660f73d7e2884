/*
 * Fills the extras of ChangeCityActivity from the Intent that started it. For each of defId, city
 * and defName, it reads the camelCase key and, when that key is absent, the key converted by
 * StrUtil.camel2Underline. Only the city value gets a fallback when missing or empty, matching the
 * def of its @Extra. The event hooks do nothing.
 */
package net.duohuo.magappx.sva;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ChangeCityActivity$$Proxy implements IProxy<ChangeCityActivity> {

	@Override
	public void inject(Context context, ChangeCityActivity activity) {
        if (activity.getIntent().hasExtra("defId")) {
            activity.defId = activity.getIntent().getStringExtra("defId");
        } else {
            activity.defId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("defId"));
        }
        if (activity.getIntent().hasExtra("city")) {
            // The "city" key fills locationName, as the name attribute of its @Extra declares.
            activity.locationName = activity.getIntent().getStringExtra("city");
        } else {
            activity.locationName = activity.getIntent().getStringExtra(StrUtil.camel2Underline("city"));
        }
        if(activity.locationName == null || activity.locationName.length() == 0){
            activity.locationName = "未知";
        }
        // Unlike locationName, defId and defName get no default and may stay null.
        if (activity.getIntent().hasExtra("defName")) {
            activity.defName = activity.getIntent().getStringExtra("defName");
        } else {
            activity.defName = activity.getIntent().getStringExtra(StrUtil.camel2Underline("defName"));
        }
	}

	@Override
	public void injectEvent(ChangeCityActivity activity) {
	}

	@Override
	public void unInjectEvent(ChangeCityActivity activity) {
	
	}
	
	
}
