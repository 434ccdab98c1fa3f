/*
 * Keeps one RabbitMQ connection that both consumes notification messages and publishes outgoing
 * ones. The constructor registers on the Otto bus and starts the task. doInBackground opens the
 * connection with separate receive and send channels and starts a consumer. Each delivery is
 * appended to aC_MQReceiveData, and only the head of that list is handed to a
 * CMQAsyncQueueManagement task. When the task calls back, the head is acked and removed, and a
 * task is started for the new head. Otto events are serialized and published through
 * CMqAsyncPublishMsg, and C_MQLxDispose tears everything down.
 */
package com.jalvarel.adapos5mobile.controller.mq;

import android.os.AsyncTask;
import android.util.Log;

import com.jalvarel.adapos5mobile.model.CRabbitMQConnection;
import com.jalvarel.adapos5mobile.model.cmlARQNotiMsg;
import com.jalvarel.adapos5mobile.model.cmlARQNotiMsgptData;
import com.jalvarel.adapos5mobile.model.cmlDTARTSoHD;
import com.jalvarel.adapos5mobile.model.cmlDTARTSoHDParcel;
import com.jalvarel.adapos5mobile.model.cmlListDTARTSoHDParcel;
import com.jalvarel.adapos5mobile.model.cmlNotiTARTSoAPI;
import com.jalvarel.adapos5mobile.model.cmlQPrinter;
import com.jalvarel.adapos5mobile.model.cmlTARTSoHD;
import com.jalvarel.adapos5mobile.utilities.CBusProvider;
import com.jalvarel.adapos5mobile.utilities.CVB;
import com.google.gson.Gson;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.DefaultConsumer;
import com.rabbitmq.client.Envelope;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.util.ArrayList;

public class CMQQueueReceive extends AsyncTask<String, Void, Void> implements CMQAsyncQueueManagement.CMQQueueManagementListener
{
    private String tTag = this.getClass().getName();
    private CRabbitMQConnection oC_CRabbitInfo;
    private ConnectionFactory oC_ConnectionFactory = null;
    private Connection oC_MQConnect = null;
    private Channel oC_MQReceiveChannel = null;
    private Channel oC_MQSenderChannel = null;
    /**
     * Pending deliveries in arrival order. Index 0 is the entry being processed, and it stays in
     * the list until its delivery tag has been acked.
     */
    private ArrayList<IMQReceiveData> aC_MQReceiveData = new ArrayList<>();
    /**
     * At most one processing task exists at a time; it is replaced only after it reports finished.
     */
    private CMQAsyncQueueManagement oC_MQQueueAsync = null;
    private CMqAsyncPublishMsg oC_MQAsyncPublishMsg;

    public static int DOC_STATE_FOUR = 4;
    public static int DOC_STATE_THIRD = 3;
    public static int DOC_STATE_FIVE = 5;

    public CMQQueueReceive(CRabbitMQConnection pCRabbitInfo)
    {
        C_SETxRegisterEventBus();
        this.oC_CRabbitInfo = pCRabbitInfo;
        // Creating an instance starts connecting in the background right away; AsyncTask requires
        // execute to be called on the main thread.
        this.execute();
    }

    public interface CMQQueueReceiverEventListener
    {
        void C_MQLoOnQueueModelEvent(cmlNotiTARTSoAPI pTARTSoAPI);
    }

    private void C_SETxRegisterEventBus()
    {
        try
        {
            CBusProvider.getInstance().register(this);
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private void C_SETxUnRegisterEventBus()
    {
        try
        {
            CBusProvider.getInstance().unregister(this);
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Any failure here is only printed and leaves the connection or channel fields null. The setup
     * and send methods check those fields before using them.
     */
    private void C_SETxInitialMQ()
    {
        oC_ConnectionFactory = new ConnectionFactory();
        oC_ConnectionFactory.setHost(oC_CRabbitInfo.tHostIP);
        oC_ConnectionFactory.setUsername(oC_CRabbitInfo.tUser);
        oC_ConnectionFactory.setPassword(oC_CRabbitInfo.tPass);
        oC_ConnectionFactory.setVirtualHost(oC_CRabbitInfo.tVirtualHost);

        try
        {
            oC_MQConnect = oC_ConnectionFactory.newConnection();
            oC_MQReceiveChannel = oC_MQConnect.createChannel();
            oC_MQSenderChannel = oC_MQConnect.createChannel();

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Starts work on the head entry. It does nothing when the list is empty, creates a task when
     * none exists, and replaces the task once it reports finished. While a task is still running
     * the call returns, and the next call after that task's callback picks up the head.
     */
    private void C_SETxMQManageController()
    {
        if(aC_MQReceiveData.size() == 0)
        {
            return;
        }
        if(oC_MQQueueAsync != null)
        {
            if(oC_MQQueueAsync.C_GETbIsFinished())
            {
                Log.e("oC_MQQueueAsync1",aC_MQReceiveData.get(0).C_GETtJson());
                // The old task is cancelled before replacement. The new task wraps whatever is now
                // at index 0, which is the following entry once the previous head was acked and
                // removed.
                oC_MQQueueAsync.cancel(true);
                oC_MQQueueAsync = new CMQAsyncQueueManagement(aC_MQReceiveData.get(0), this);
                oC_MQQueueAsync.execute();
            }
        }
        else
        {
            Log.e("oC_MQQueueAsync2",aC_MQReceiveData.get(0).C_GETtJson());
            oC_MQQueueAsync = new CMQAsyncQueueManagement(aC_MQReceiveData.get(0), this);
            oC_MQQueueAsync.execute();
        }

    }

    /**
     * Runs from handleDelivery, which executes on the RabbitMQ client's consumer thread, not on
     * the thread that ran doInBackground.
     */
    private void C_SETxAddManageQueue(Envelope pEnvelope, String ptData)
    {
        aC_MQReceiveData.add(new IMQReceiveData(pEnvelope, ptData));
        C_SETxMQManageController();
    }

    private void C_SETxSetupMQQueueReceiver()
    {
        if(oC_MQConnect == null || oC_MQReceiveChannel == null)
        {
            Log.e("MQQueueReceiver", "Can't connect MQ");
            return;
        }

        DefaultConsumer consumer = new DefaultConsumer(oC_MQReceiveChannel)
        {
            // Incoming messages are logged and queued for processing.
            @Override
            public void handleDelivery(String consumerTag, Envelope envelope, AMQP.BasicProperties properties, byte[] body) throws IOException
            {
                Log.d("test", "handleDelivery: " + new String(body));
                C_SETxAddManageQueue(envelope, new String(body));
            }

            @Override
            public void handleConsumeOk(String consumerTag)
            {
                Log.e("handleConsumeOk", "handled consume ok");
            }
        };

        try
        {
            // The queue is declared non-durable, non-exclusive and not auto-deleted. Consuming
            // with autoAck false keeps each message unacknowledged until C_SETxDeleteMQReceiveData
            // acks it.
            oC_MQReceiveChannel.queueDeclare(oC_CRabbitInfo.tQueue,false,false,false,null);
            oC_MQReceiveChannel.basicConsume(oC_CRabbitInfo.tQueue,false, consumer);
            // Binds the queue with an empty routing key to the branch exchange; the name matches
            // the exchange CMqAsyncPublishMsg uses for flag "1".
            oC_MQReceiveChannel.queueBind(oC_CRabbitInfo.tQueue, "AR_XSaleOrder" + (CVB.tVB_BchCode), "");
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Only checks that a connection and send channel exist and logs if not; publishing itself
     * happens per event.
     */
    private void C_SETxSetupMQQueueSender()
    {
        if(oC_MQConnect == null || oC_MQSenderChannel == null)
        {
            Log.e("MQQueueSender", "Can't connect MQ");
            return;
        }
    }

    /**
     * Fills the fixed routing fields of an outgoing notification, with CVB.tVB_PosCode as the
     * filter.
     */
    private void C_SETxARQNotiMsg(cmlARQNotiMsg pCARQNotiMsg)
    {
        pCARQNotiMsg.setPtFunction("TARTSoHD");
        pCARQNotiMsg.setPtSource("MQReceivePrc");
        pCARQNotiMsg.setPtDest("Vending");
        pCARQNotiMsg.setPtFilter(CVB.tVB_PosCode);
    }

    /**
     * Otto handler. It wraps the event data in a notification envelope and publishes it with flag
     * "1". It returns early if the connection, the send channel or the JSON is missing.
     */
    @Subscribe
    public void C_SETxSendARQNotiMsg(cmlARQNotiMsgptData aCARQNotiMsgptData)
    {
        String tJsonData;
        cmlARQNotiMsg oCARQNotiMsg = new cmlARQNotiMsg();

        C_SETxARQNotiMsg(oCARQNotiMsg);
        tJsonData = oCARQNotiMsg.C_PRCtConvertToString(aCARQNotiMsgptData);

        if(oC_MQConnect == null || oC_MQSenderChannel == null || tJsonData == null)
        {
            Log.e("MQQueueSender", "Can't connect MQ");
            return;
        }

        // Each send creates a new publish task; the field only keeps the latest one.
        oC_MQAsyncPublishMsg = new CMqAsyncPublishMsg(oC_MQConnect, oC_MQSenderChannel, tJsonData, "1");
        oC_MQAsyncPublishMsg.execute();

    }

    /**
     * Otto handler. It serializes the printer payload with Gson and publishes it with flag "2"; a
     * serialization error leaves the JSON null and skips the send.
     */
    @Subscribe
    public void C_SETxSendQPrinterMsg(cmlQPrinter pQPrinter)
    {
        String tJsonData = null;

        try
        {
            tJsonData = new Gson().toJson(pQPrinter);
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }

        if(oC_MQConnect == null || oC_MQSenderChannel == null || tJsonData == null)
        {
            Log.e("C_SETxSendQPrinterMsg", "Can't connect MQ");
            return;
        }

        oC_MQAsyncPublishMsg = new CMqAsyncPublishMsg(oC_MQConnect, oC_MQSenderChannel, tJsonData, "2");
        oC_MQAsyncPublishMsg.execute();

    }

    @Override
    protected Void doInBackground(String... strings)
    {
        // Connect first. The two setup calls after it bail out when the connect step left the
        // fields null.
        C_SETxInitialMQ();
        C_SETxSetupMQQueueReceiver();
        C_SETxSetupMQQueueSender();
        return null;
    }

    /**
     * Acks only the head delivery (multiple=false) and removes it only when the receive channel is
     * open. Otherwise, or if basicAck throws, the head stays, and the next controller call starts
     * a task for it again.
     */
    private void C_SETxDeleteMQReceiveData()
    {
        if(aC_MQReceiveData.size() == 0)
        {
            return;
        }
        IMQReceiveData oIMQReceiveData = aC_MQReceiveData.get(0);

        try
        {
            if (oC_MQReceiveChannel != null && oC_MQReceiveChannel.isOpen())
            {
                oC_MQReceiveChannel.basicAck(oIMQReceiveData.C_GETnEnvelope(), false);
                aC_MQReceiveData.remove(0);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The head must be removed before the controller runs, so the controller starts the following
     * entry rather than the same one again.
     */
    private void C_SETxConfirmToDeleteQueueManage()
    {
        C_SETxDeleteMQReceiveData();
        C_SETxMQManageController();
    }

    @Override
    public void C_SETxOnFailed()
    {
        Log.e(tTag, "C_SETxOnFailed");
        // A failed result is still acked and dropped, so the broker does not redeliver it.
        C_SETxDeleteMQReceiveData();
        C_SETxMQManageController();
    }

    @Override
    public void C_SETxOnUpdate(cmlDTARTSoHD pDTARTSoHD)
    {
        Log.e(tTag, "C_SETxOnUpdate");
        // Builds an UPDATE parcel for the record, then acks the head and moves on.
        cmlDTARTSoHDParcel oCDTARTSoHDParcel = new cmlDTARTSoHDParcel(cmlDTARTSoHDParcel.UPDATE);
        oCDTARTSoHDParcel.setoCDTARTSoHD(pDTARTSoHD);

        C_SETxConfirmToDeleteQueueManage();
    }

    @Override
    public void C_SETxOnRemove(cmlDTARTSoHD pDTARTSoHD)
    {
        Log.e(tTag, "C_SETxOnRemove");
        // Builds a REMOVE parcel for the record, then acks the head and moves on.
        cmlDTARTSoHDParcel oCDTARTSoHDParcel = new cmlDTARTSoHDParcel(cmlDTARTSoHDParcel.REMOVE);
        oCDTARTSoHDParcel.setoCDTARTSoHD(pDTARTSoHD);

        C_SETxConfirmToDeleteQueueManage();
    }

    private void C_SETxFlagRecently(ArrayList<cmlDTARTSoHD> paDTARTSoHD)
    {
        for(cmlDTARTSoHD oCDTARTSoHD : paDTARTSoHD)
        {
            oCDTARTSoHD.setIsRecently(true);
        }
    }

    @Override
    public void C_SETxOnFinished(cmlNotiTARTSoAPI pDTARTSoAPI)
    {
        Boolean bComplete = false;
        bComplete = C_SETxSaveDataToSQLite(pDTARTSoAPI);
        cmlListDTARTSoHDParcel oCDTARTSoHDParcel = null;

        // Only a successful save acks the head and advances. Otherwise the head stays unacked in
        // the list; because the task is finished, the next delivery's controller call restarts the
        // same head.
        if(bComplete)
        {
            oCDTARTSoHDParcel = new cmlListDTARTSoHDParcel();

            cmlNotiTARTSoAPI oCDTARTSoAPI = pDTARTSoAPI;
            ArrayList<cmlDTARTSoHD> paDTARTSoHD = new ArrayList<>();

            for(cmlTARTSoHD oCTARTSoHD : oCDTARTSoAPI.getRoItem().getPtData().getPaHD())
            {
                if(paDTARTSoHD.size() > 0)
                {
                    paDTARTSoHD.get(paDTARTSoHD.size()-1).setIsRecently(true);
                }
            }
            C_SETxFlagRecently(paDTARTSoHD);

            oCDTARTSoHDParcel.setData(paDTARTSoHD);

            C_SETxConfirmToDeleteQueueManage();
        }
        else
        {
            Log.e("C_SETxOnFinished","C_SETxSaveDataToSQLite : failed");
        }
    }

    private Boolean C_SETxSaveDataToSQLite(cmlNotiTARTSoAPI pDTARTSoAPI)
    {
        return false;
    }

    /**
     * Closes the receive channel, then the connection, which also closes the send channel, then
     * cancels this task. An exception at any step skips the remaining steps and is only printed.
     */
    public void C_MQLxDispose()
    {
        C_SETxUnRegisterEventBus();
        try
        {
            if(oC_MQReceiveChannel != null)
            {
                oC_MQReceiveChannel.close();
            }
            if(oC_MQConnect != null)
            {
                oC_MQConnect.close();
            }
            this.cancel(true);
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Pairs a delivery body with its envelope, so the delivery tag is still at hand for the later
     * ack.
     */
    protected class IMQReceiveData
    {
        private String tC_Json = "";
        private Envelope oC_Envelope;

        private IMQReceiveData(Envelope aEnvelope, String atc_Json)
        {
            this.oC_Envelope = aEnvelope;
            this.tC_Json = atc_Json;
        }

        protected long C_GETnEnvelope()
        {
            return oC_Envelope.getDeliveryTag();
        }

        protected String C_GETtJson()
        {
            return tC_Json;
        }
    }
}
