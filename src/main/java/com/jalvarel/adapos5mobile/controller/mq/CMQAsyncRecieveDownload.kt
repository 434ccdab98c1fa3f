/*
 * Runs a RabbitMQ consumer from an AsyncTask. It hands each message body, decoded as UTF-8, to
 * MQDownloadListener.getDownload and then acknowledges it. doInBackground calls C_PRCxConsumer,
 * which first calls C_CONxRabbit to open the connection and channel held in the fields, then
 * declares a non-durable queue and registers the callbacks, which use the same channel for acks.
 */
package com.jalvarel.adapos5mobile.controller.mq

import android.os.AsyncTask
import android.util.Log

import com.jalvarel.adapos5mobile.model.CRabbitMQConnection
import com.rabbitmq.client.CancelCallback
import com.rabbitmq.client.Channel
import com.rabbitmq.client.Connection
import com.rabbitmq.client.ConnectionFactory
import com.rabbitmq.client.DeliverCallback

class CMQAsyncRecieveDownload(var poMQConnection: CRabbitMQConnection,
                              var poListener: MQDownloadListener) : AsyncTask<Void, Void, Void>() {

    var oC_MQChannel: Channel? = null
    private var oC_MQConnect: Connection? = null
    private var bC_Loop = false

    override fun doInBackground(vararg params: Void): Void? {
        C_PRCxConsumer(poMQConnection)
        return null
    }
    /**
     * Connect to broker/Cluster
     */
    fun C_CONxRabbit(): Boolean {
        // Host, user, password and virtual host all come from poMQConnection, and automatic
        // recovery lets the client reconnect and restore the channel after a network failure.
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
            e.printStackTrace()
        }
        return false
    }
    /**
     * Declare the queue and start consuming its messages
     */
    fun C_PRCxConsumer(poMQConnect: CRabbitMQConnection) {
        try {

            if (C_CONxRabbit()) {
                // Declares the queue as non-durable, non-exclusive and not auto-deleted; if a
                // queue of that name already exists with other settings, the broker rejects this
                // and the error is logged below.
                oC_MQChannel!!.queueDeclare(poMQConnect.tQueue, false, false, false, null)

                // Runs on the client's consumer thread, not the UI thread; the ack is sent only
                // after getDownload returns.
                val deliverCallback = DeliverCallback { consumerTag, delivery ->
                    val message = String(delivery.body, Charsets.UTF_8)

                    poListener.getDownload(message)
                    Log.d("MQ :$consumerTag", message)

                    oC_MQChannel?.basicAck(delivery.envelope.deliveryTag, false)
                }
                val cancelCallback = CancelCallback { consumerTag -> println("[$consumerTag] was canceled") }

                // autoAck is false, so only the explicit basicAck above removes a message; the
                // empty tag lets the broker choose one, and consumption continues after
                // doInBackground returns.
                oC_MQChannel?.basicConsume(poMQConnect.tQueue, false, "", deliverCallback, cancelCallback)
            }
        } catch (e: Exception) {
            Log.d("test", "ZPD Rabbit Consumer C_PRCxConsumer:" + e.message)
        }
    }
    /*
     Callback interface
     */

    interface MQDownloadListener {
        /**
         * Called once per delivered message, on a RabbitMQ client thread.
         */
        fun getDownload(ptValue: String)
    }
}
