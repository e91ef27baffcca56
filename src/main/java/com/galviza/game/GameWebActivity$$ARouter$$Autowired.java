/*
 * Copies route extras into GameWebActivity's fields, reading each one as a String under its key. A
 * field keeps its current value when there are no extras or the key has no String value.
 */
package com.galviza.game;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.RouteNavigator;

public class GameWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) RouteNavigator.getInstance().getNavigation(SerializationService.class);
    GameWebActivity substitute = (GameWebActivity)target;
    // getString(key, default) returns the default when the key is absent, null or not a String. So
    // isRoom must be sent as the string "1"; an int extra leaves the field null and the activity
    // treats the page as not opened in a room.
    substitute.param_third_game_web_url = substitute.getIntent().getExtras() == null ? substitute.param_third_game_web_url : substitute.getIntent().getExtras().getString("thirdUrl", substitute.param_third_game_web_url);
    substitute.gameId = substitute.getIntent().getExtras() == null ? substitute.gameId : substitute.getIntent().getExtras().getString("gameId", substitute.gameId);
    substitute.ratio = substitute.getIntent().getExtras() == null ? substitute.ratio : substitute.getIntent().getExtras().getString("ratio", substitute.ratio);
    substitute.coinType = substitute.getIntent().getExtras() == null ? substitute.coinType : substitute.getIntent().getExtras().getString("coinType", substitute.coinType);
    substitute.isRoom = substitute.getIntent().getExtras() == null ? substitute.isRoom : substitute.getIntent().getExtras().getString("isRoom", substitute.isRoom);
  }
}
