package com.fentera.ui;

import com.fentera.GameEngine.Module;

/**
 * 卡片强化界面
 */
public class UI_CardStrength extends Module {
}
