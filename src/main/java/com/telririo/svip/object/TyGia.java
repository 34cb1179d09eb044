/*
 * Holds three integer amounts; the constructor sets the first two, and the third stays zero until
 * setKhuyenmai is called.
 */
package com.telririo.svip.object;

public  class TyGia {
    public int menhgia = 0;
    public int xu = 0;
    public int khuyenmai = 0;

    public TyGia(int menhgia, int xu) {
        this.menhgia = menhgia;
        this.xu = xu;
    }
    public void setKhuyenmai(int khuyenmai){
        this.khuyenmai = khuyenmai;
    }
}
