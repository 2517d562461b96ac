/*
 * Shared integer codes: list load modes, camera or gallery choice, network-load and toast codes,
 * and paired codes where each _R1 value is its base plus one, for example 94 and 95.
 */
package com.alverex.gxy.utils;

public class Constants {

  public static final int LOADMORE = 1;//下拉更多
  public static final int REFRESH = 2;//下拉刷新

  public static final int CAMERA = 3;//照相
  public static final int PHOTO = 4;//选图

public static final int DONET=17;//加载网络

  public static final int TOAST=18;//弹出MsgTOast


  public static final int HEADSTOREDETAIL=10;
  public static final int HEADSTOREDETAIL_R1=11;

  public static final int AGENTSTOREDETAIL=94;
  public static final int AGENTSTOREDETAIL_R1=95;


  public static final int AGENTORDERDETAIL=96;
  public static final int AGENTORDERDETAIL_R1=97;

  public static final int MODIFYBAODAN=90;
  public static final int MODIFYBAODAN_R1=91;

  public static final int ZUODAN=92;
  public static final int ZUODAN_R1=93;


}
