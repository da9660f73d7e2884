/*
 * One city: id and name go back to the caller, and letter groups it.
 */
package net.duohuo.magappx.sva.bean;

public class City {

    public String id;
    public String name;
    public String letter;
}
