/*
 * Handles requests to /ip by logging the caller's address and returning a fixed success map, built
 * once when the class loads and shared by every response.
 */
package cn.renrevik.net;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RecordIPController
{
	/**
	 * 日志logger
	 */
	private static final Logger logger = LoggerFactory.getLogger(RecordIPController.class) ;
	
    private static final String RESULT = "result" ;
    
    private static final String MSG = "msg" ;
    
    private static final int SUCCESS = 200 ;
    
    private static final String MSG_DETAIL = "this is ok " ;
    
    /**
     * Filled only by the static block below, so every response is {result: 200, msg: "this is ok
     * "}.
     */
    private static Map<String, Object> result = new HashMap<>() ;
    static
    {
    	result.put(RESULT, SUCCESS) ;
    	result.put(MSG, MSG_DETAIL) ;
    }
    
    /**
     * No HTTP method is given, so any method reaches this handler.
     */
    @RequestMapping(value = "/ip")
    @ResponseBody
    public Map<String, Object> recordIP(HttpServletRequest request)
    {
    	// This is the direct peer's address, so behind a proxy it logs the proxy.
    	logger.info(request.getRemoteAddr()) ;
    	return result ;
    }
}
