package order;

/**
 * What the pay screen is asked to charge: the amount in fen (yuan x 100) and, for goods and
 * ransoms, the id of the goods or alt (sent as goodsid when the order is created).
 */
public class PayOrder {

    private int amount;
    private String goodsId;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsId() {
        return goodsId;
    }
}
