/*
 * Consumes add-product messages from RabbitMQ inside an AsyncTask and passes each UTF-8 body to
 * MQAddProductListener.getAddProduct, then acknowledges it. doInBackground calls C_PRCxConsumer,
 * which relies on C_CONxRabbit to fill the connection and channel fields. It then declares a
 * durable queue, purges it and starts a manual-ack consumer on the same channel.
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

class CMQAsyncReciveAddProduct(var poMQConnection: CRabbitMQConnection,
                               var poListener: MQAddProductListener) : AsyncTask<Void, Void, Void>() {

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
        // Connection settings come from poMQConnection, and automatic recovery lets the client
        // restore the connection after network loss; any exception yields false.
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
     * Declare and purge the queue, then start consuming its messages
     */
    fun C_PRCxConsumer(poMQConnect: CRabbitMQConnection) {
        try {
            if (C_CONxRabbit()) {
                // The queue is durable, non-exclusive and not auto-deleted, and it must match any
                // existing queue of the same name or the call throws.
                oC_MQChannel!!.queueDeclare(poMQConnect.tQueue, true, false, false, null)
                // Purging discards messages already waiting, so only messages that arrive after
                // this point reach the listener.
                oC_MQChannel!!.queuePurge(poMQConnect.tQueue).messageCount

                Log.d("TAG", "C_PRCxConsumer: ${oC_MQChannel!!.queuePurge(poMQConnect.tQueue).messageCount}}")

                // Executes on the client's consumer thread, and the ack follows only after
                // getAddProduct returns normally.
                val deliverCallback = DeliverCallback { consumerTag, delivery ->
                    val message = String(delivery.body, Charsets.UTF_8)
                    poListener.getAddProduct(message)
                    Log.d("MQ :$consumerTag", message)
                    oC_MQChannel?.basicAck(delivery.envelope.deliveryTag, false)
                }
                val cancelCallback = CancelCallback { consumerTag -> println("[$consumerTag] was canceled") }

                // With autoAck false, a message stays unacknowledged until the callback's
                // basicAck; the broker assigns the consumer tag because an empty one is passed.
                oC_MQChannel?.basicConsume(poMQConnect.tQueue, false, "", deliverCallback, cancelCallback)
            }
        } catch (e: Exception) {
            Log.d("test", "ZPD Rabbit Consumer C_PRCxConsumer:" + e.message)
        }
    }
    /*
     Callback interface
     */

    interface MQAddProductListener {
        /**
         * Receives each message body once per delivery, on a RabbitMQ client thread.
         */
        fun getAddProduct(ptValue: String)
    }
}
