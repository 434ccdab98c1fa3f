/*
 * Connects to RabbitMQ from an AsyncTask, consumes notification messages from a durable queue and
 * can also publish to a queue. doInBackground calls C_PRCxConsumer, which calls C_CONxRabbit to
 * set the shared connection and channel fields. It then declares the queue and registers a
 * callback that passes each UTF-8 body to MQListener.getNoti and acknowledges it. C_PRCxPublishMsg
 * reuses the same channel while it is open and otherwise connects again, replacing both fields.
 */
package com.jalvarel.adapos5mobile.controller.mq

import android.os.AsyncTask
import android.os.Handler
import android.util.Log

import com.jalvarel.adapos5mobile.model.CRabbitMQConnection
import com.rabbitmq.client.CancelCallback
import com.rabbitmq.client.Channel
import com.rabbitmq.client.Connection
import com.rabbitmq.client.ConnectionFactory
import com.rabbitmq.client.DeliverCallback
import com.rabbitmq.client.Delivery

class CMQAsyncReciever(var poMQConnection: CRabbitMQConnection,
                       var poListener: MQListener) : AsyncTask<Void, Void, Void>() {

    /**
     * Shared by the consumer callback, which uses it for acks, and by C_PRCxPublishMsg, which uses
     * it for publishing.
     */
    var oC_MQChannel: Channel? = null
    private var oC_MQConnect: Connection? = null
    private var oC_Connection: CRabbitMQConnection? = null
    private var    aoC_Message: ByteArray =byteArrayOf()
    private var oC_Handler: Handler? = null
    private var oC_Handler2: Handler? = null
    private var oC_Runable: Runnable? = null
    private var oC_Run2: Runnable? = null
    private var oC_ConsumerTHR: Thread? = null
    private var bC_Loop = false
    private var oC_Delivery: Delivery? = null

    override fun onPreExecute() {
        super.onPreExecute()

    }

    override fun doInBackground(vararg params: Void): Void? {
        C_PRCxConsumer(poMQConnection)
        return null
    }

    /**
     * Connect to broker/Cluster
     */
    fun C_CONxRabbit(): Boolean {
        // Automatic recovery is enabled so the client reconnects after network loss; on failure
        // the fields may be partly set and false is returned.
        val oFactory = ConnectionFactory()
        try {
            with(poMQConnection) {
                oFactory.setHost(tHostIP)
                oFactory.username = tUser
                oFactory.password = tPass
                oFactory.virtualHost = tVirtualHost
            }
            oFactory.isAutomaticRecoveryEnabled = true
            oC_MQConnect = oFactory.newConnection()
            oC_MQChannel = oC_MQConnect?.createChannel()
            bC_Loop = true
            return true
        } catch (e: Exception) {
            Log.e("MQ", "Connect to broker failed", e)
        }
        return false
    }

    /**
     * Create Channel and publish message to broker/queue
     *
     * @param poMQConnect connection settings holding the target queue
     * @param ptMsg message to publish
     * @see CRabbitMQConnection
     */

    fun C_PRCxPublishMsg(poMQConnect: CRabbitMQConnection, ptMsg: String) {
        // If the channel is closed and reconnecting fails, the message is dropped with no error
        // reported to the caller.
        if (oC_MQChannel?.isOpen == true || C_CONxRabbit()) {
            val oPublishByte = ptMsg.toByteArray()
            // Publishing to the default exchange "" with the queue name as routing key delivers
            // straight to the queue of that name, with no message properties.
            oC_MQChannel?.basicPublish("", poMQConnect.tQueue, null, oPublishByte)
        }
    }

    /**
     * Declare the queue and start consuming its messages
     */
    fun C_PRCxConsumer(poMQConnect: CRabbitMQConnection) {
        try {
            if (C_CONxRabbit()) {
                // The queue is declared durable, so it survives a broker restart; an existing
                // queue declared with different settings causes an exception here.
                oC_MQChannel!!.queueDeclare(poMQConnect.tQueue, true, false, false, null)

                // Runs on the client's consumer thread, and the ack is sent only once getNoti has
                // returned.
                val deliverCallback = DeliverCallback { consumerTag, delivery ->
                    val message = String(delivery.body, Charsets.UTF_8)

                    poListener.getNoti(message)
                    Log.d("MQ :$consumerTag", message)

                    oC_MQChannel?.basicAck(delivery.envelope.deliveryTag, false)
                }
                val cancelCallback = CancelCallback { consumerTag -> println("[$consumerTag] was canceled") }

                // Any failure during declare or consume is logged, and the task just
                // finishes.
                oC_MQChannel?.basicConsume(poMQConnect.tQueue, false, "", deliverCallback, cancelCallback)
            }
        } catch (e: Exception) {
            Log.e("MQ", "Declare or consume failed", e)
        }
    }

    /*
     Callback interface
     */

    interface MQListener {

        /**
         * Invoked once for each delivery on a RabbitMQ client thread, so any UI work must be moved
         * to the main thread.
         */
        public fun getNoti(ptValue : String)
    }


}
