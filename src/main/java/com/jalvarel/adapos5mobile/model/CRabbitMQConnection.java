/*
 * String holder for RabbitMQ settings: host, login, virtual host, exchange and its type, queue and
 * routing key.
 */
package com.jalvarel.adapos5mobile.model;

public class CRabbitMQConnection {

    public String tHostIP;

    public String tUser;

    public String tPass;

    public String tVirtualHost;

    public String tExchange;

    public String tExchangeType;

    public String tQueue;

    public String tRouting;
}
