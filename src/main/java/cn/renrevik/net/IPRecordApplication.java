/*
 * Starts the Spring Boot application; component scanning of this package registers the controller
 * beside it.
 */
package cn.renrevik.net;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class IPRecordApplication
{

	public static void main(String[] args)
	{
		SpringApplication.run(IPRecordApplication.class, args);
	}
}
