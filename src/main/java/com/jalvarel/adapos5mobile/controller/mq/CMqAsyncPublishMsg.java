/*
 * Publishes one JSON message on a background thread through a send channel it is handed. The flag
 * selects the exchange: "1" is the branch sale-order exchange and "2" is CN_XPrinter. Any other
 * flag leaves the name empty, which in AMQP addresses the default exchange.
 */
package com.jalvarel.adapos5mobile.controller.mq;

import android.os.AsyncTask;
import android.util.Log;

import com.jalvarel.adapos5mobile.utilities.CVB;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;

import java.nio.charset.StandardCharsets;

public class CMqAsyncPublishMsg extends AsyncTask<Void, Void, Void>
{
    private String tC_Flag;
    private String tC_JsonData;
    private Connection oC_MQConnect;
    private Channel oC_MQSenderChannel;


    CMqAsyncPublishMsg(Connection pMQConnect, Channel pMQSenderChannel, String ptJsondata, String ptFlag)
    {
        this.oC_MQConnect = pMQConnect;
        this.oC_MQSenderChannel = pMQSenderChannel;
        this.tC_JsonData = ptJsondata;
        this.tC_Flag = ptFlag;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... voids)
    {
        C_PRCxPublishMsg();
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid)
    {
        super.onPostExecute(aVoid);
    }

    private void C_PRCxPublishMsg()
    {
        String tExchange= "";

        switch(tC_Flag)
        {
            case "1":
                tExchange = "AR_XSaleOrder" + (CVB.tVB_BchCode);
                break;
            case "2":
                tExchange = "CN_XPrinter";
                break;
        }

        try
        {
            Log.e("C_PRCxPublishMsg Ex:", tExchange);
            Log.e("C_PRCxPublishMsg Json:",tC_JsonData);
            // Publishes with an empty routing key and no properties, with the body encoded as
            // UTF-8; a failure is only printed.
            oC_MQSenderChannel.basicPublish(tExchange, "", null, tC_JsonData.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
