/*
 * Fills FriendLocationActivity's userVO field from the launching intent. The "userVO" string extra
 * is parsed into a UserVO by the SerializationService that ARouter looks up. When no such service
 * is found, the field is left unchanged and only an error is logged.
 */
package com.brivinor.location.ui.activitys.friend;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solneto.xbqcore.net.common.vo.UserVO;

public class FriendLocationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FriendLocationActivity substitute = (FriendLocationActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full UserVO type into the parse call.
      substitute.userVO = serializationService.parseObject(substitute.getIntent().getStringExtra("userVO"), new TypeWrapper<UserVO>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'userVO' in class 'FriendLocationActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
