/*
 * Fills GameActivity's route fields from the launching intent's extras. Each of the seven keys is
 * read as a String, and a field keeps its current value when its key is absent.
 */
package com.galviza.game;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.RouteNavigator;

public class GameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    RouteNavigator.getInstance();
    serializationService = (SerializationService) RouteNavigator.navigation(SerializationService.class);
    // The target must be a GameActivity, or the cast throws ClassCastException.
    GameActivity substitute = (GameActivity)target;
    // With no extras bundle, every field is left as it is. With extras {thirdUrl: "u"}, only
    // thirdGameWebUrl becomes "u" and gameId and the rest keep their values. A key that holds a
    // non-String value also yields the default.
    substitute.thirdGameWebUrl = substitute.getIntent().getExtras() == null ? substitute.thirdGameWebUrl : substitute.getIntent().getExtras().getString("thirdUrl", substitute.thirdGameWebUrl);
    substitute.gameId = substitute.getIntent().getExtras() == null ? substitute.gameId : substitute.getIntent().getExtras().getString("gameId", substitute.gameId);
    substitute.ratio = substitute.getIntent().getExtras() == null ? substitute.ratio : substitute.getIntent().getExtras().getString("ratio", substitute.ratio);
    substitute.coinType = substitute.getIntent().getExtras() == null ? substitute.coinType : substitute.getIntent().getExtras().getString("coinType", substitute.coinType);
    substitute.isRoom = substitute.getIntent().getExtras() == null ? substitute.isRoom : substitute.getIntent().getExtras().getString("isRoom", substitute.isRoom);
    substitute.roomId = substitute.getIntent().getExtras() == null ? substitute.roomId : substitute.getIntent().getExtras().getString("roomId", substitute.roomId);
    substitute.refer = substitute.getIntent().getExtras() == null ? substitute.refer : substitute.getIntent().getExtras().getString("refer", substitute.refer);
  }
}
