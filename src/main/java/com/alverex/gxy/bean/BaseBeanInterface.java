/*
 * Empty interface with no methods; implementing it adds no behaviour.
 */
package com.alverex.gxy.bean;

public  interface BaseBeanInterface {

}
