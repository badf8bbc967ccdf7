package com.jalberen.drivingquiz;

public final class R$attr {
}
