/*
 * Response holder with no Jackson annotations. Its public fields are therefore matched to JSON
 * keys by their exact Java names, mixed case included, so renaming a field changes which key it
 * reads.
 */
package com.jalvarel.adapos5_vending.model.payment.mpay;

public class cmlResMPay {
    public String Resp_Code;
    public String Resp_Desc;
    public String ADA_Trans_ID;
    public String ADA_Trans_Time;
    public String transactionId;
    public String sendingBank;
    public String receivingBank;
    public String bankSlipNo;
    public String Payment_Status;

    /**
     * The label for Payment_Status is written in lowercase as payment_status, so the text differs
     * from the field and key names. Unset fields print as "null".
     */
    @Override
    public String toString() {
        return "Resp_Code : " + Resp_Code +"\n"+
                "Resp_Desc : " + Resp_Desc +"\n"+
                "ADA_Trans_ID : " + ADA_Trans_ID +"\n"+
                "ADA_Trans_Time : " +ADA_Trans_Time +"\n"+
                "transactionId : " +transactionId +"\n"+
                "sendingBank : "+sendingBank+"\n"+
                "receivingBank : "+receivingBank+"\n"+
                "bankSlipNo : " +bankSlipNo +"\n"+
                "payment_status : "+Payment_Status+"\n";
    }
}
