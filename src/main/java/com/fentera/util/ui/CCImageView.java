package com.fentera.util.ui;

/**
 * 带图片的控件
 */
public class CCImageView extends Component {
}
