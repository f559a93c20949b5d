/*
 * Integer ids for the bindable properties and layout variables that data binding addresses by
 * field. Generated binding code, notifyPropertyChanged and setVariable take these numbers instead
 * of names.
 */
package com.renrato;

public class BR {
  /**
   * Zero stands for every property at once, as used when all bindings must refresh.
   */
  public static final int _all = 0;

  public static final int androidForceUpdate = 1;

  public static final int chiirgroup = 2;

  public static final int conversation = 3;

  public static final int renrato = 4;

  public static final int downTimeConfig = 5;

  public static final int fitbit = 6;

  public static final int friend = 7;

  public static final int goal = 8;

  public static final int groupchallenge = 9;

  public static final int help = 10;

  public static final int isEditMode = 11;

  public static final int model = 12;

  public static final int more = 13;

  public static final int notification = 14;

  public static final int outdoor = 15;

  public static final int swag = 16;

  public static final int user = 17;

  public static final int video = 18;

  public static final int viewModel = 19;

  /**
   * Distinct from viewModel because the two names differ in case.
   */
  public static final int viewmodel = 20;

  public static final int workoutReminder = 21;
}
