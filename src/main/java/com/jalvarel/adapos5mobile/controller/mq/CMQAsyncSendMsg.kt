/*
 * Publishes one text message to a RabbitMQ queue off the main thread. doInBackground passes the
 * settings and text to C_PRCxPublishMsg. That method calls C_CONxRabbit first and encodes and
 * publishes only when it returns true. The publish goes to the default (empty-name) exchange, with
 * the tQueue name as routing key.
 */
package com.jalvarel.adapos5mobile.controller.mq

import android.os.AsyncTask
import android.util.Log

import com.jalvarel.adapos5mobile.model.CRabbitMQConnection
import com.jalvarel.adapos5mobile.utilities.CVB
import com.rabbitmq.client.Channel
import com.rabbitmq.client.Connection
import com.rabbitmq.client.ConnectionFactory

/**
 * Runs one publish per execution, opening a fresh connection and channel each time and closing
 * them once the publish is done.
 */
class CMQAsyncSendMsg(var poMQConnection : CRabbitMQConnection,
                      var ptMsg:String): AsyncTask<Void, Void, Void>() {
    /*
    *Variable
    */
    private var bC_Loop: Boolean = false                            //Loop Connection
    private var oC_MQConnect: Connection? = null
    private var oC_MQChannel: Channel? = null
    private var aoC_Message = byteArrayOf()                         //Message Send to AMQP
    //=========================================================

    override fun onPreExecute() {
        super.onPreExecute()
    }

    override fun doInBackground(vararg params: Void?): Void? {
        C_PRCxPublishMsg(poMQConnection,ptMsg)
        return null
    }

    //==========================================================
    /*
    *Set Connection
    */
    fun C_CONxRabbit(): Boolean {
        val factory = ConnectionFactory()
        return try {
            factory.host = poMQConnection.tHostIP
            factory.username = poMQConnection.tUser
            factory.password = poMQConnection.tPass
            factory.virtualHost = poMQConnection.tVirtualHost
            factory.isAutomaticRecoveryEnabled = true
            oC_MQConnect = factory.newConnection()
            oC_MQChannel = oC_MQConnect?.createChannel()
            bC_Loop = true
            true
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("test","C_CONxRabbit Failed : $e")
            false
        }
    }

    //==========================================================
    /*
    *Process Publish Message to RabbitMQ Server
    */
    fun C_PRCxPublishMsg(poMQConnect: CRabbitMQConnection,ptMsg:String){
        if(C_CONxRabbit()){
            val bytes = ptMsg.toByteArray(Charsets.UTF_8)
            // These shared CVB flags switch after a connection succeeds but before the publish, so
            // they change even if the publish then throws.
            if(CVB.bVB_FromFixBill){
                CVB.bVB_FromFixBill = false
                CVB.bVB_CheckMonitor = true
            }
            try {
                oC_MQChannel?.basicPublish("",poMQConnect.tQueue,null,bytes)
            } finally {
                // Closing the connection also closes its channel. An exception from basicPublish
                // still propagates after this runs.
                if (oC_MQConnect?.isOpen == true) oC_MQConnect?.close()
            }
        }
    }
}
